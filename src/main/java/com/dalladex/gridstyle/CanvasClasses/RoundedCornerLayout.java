/*
 * Clips a RelativeLayout and its children to a rounded rectangle the size of the canvas, takes the
 * corner radius from a static field, and stores the clipped area as a static Region. dispatchDraw
 * builds the rounded rectangle directly each time it draws.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;


public class RoundedCornerLayout extends RelativeLayout {
    /**
     * Static, so corner_rad on any instance changes the radius for all of them. A value of 0 gives
     * square corners.
     */
    public static float corners = 0;
    public static Region r;
    public Path clipPath;

    public RoundedCornerLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundedCornerLayout(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundedCornerLayout(Context context,
                               AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Sets the radius used from the next dispatchDraw onward. It does not request a redraw itself.
     */
    public void corner_rad(float v)
    {
        this.corners = v;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        // Sized from the canvas, not from getWidth and getHeight.
        RectF rect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        clipPath.addRoundRect(rect, corners, corners, Path.Direction.CW);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        RectF selectedBounds = new RectF();
        clipPath.computeBounds(selectedBounds, true);
        r = null;
        RectF dummyBounds = selectedBounds;
        r = new Region();
        r.setPath(clipPath, new Region((int) dummyBounds.left, (int) dummyBounds.top,
                (int) dummyBounds.right, (int) dummyBounds.bottom));
    }
}
