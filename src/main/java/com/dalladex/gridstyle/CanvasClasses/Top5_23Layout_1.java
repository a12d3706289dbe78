/*
 * Clips the children of a RelativeLayout to a four-sided shape that is recomputed from the view's
 * current size on every draw, and fills that shape with SlideApplication.color first. dispatchDraw
 * gets the outline from shape(), clips the canvas to it, paints the fill, lets the children draw,
 * and then stores the outline's area in the static Region r. Every instance of the class shares r,
 * and each draw overwrites it.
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


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class Top5_23Layout_1 extends RelativeLayout {
    public Path outlinePath;
    public static Region r;
    public Top5_23Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top5_23Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top5_23Layout_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // Software rendering keeps the path clip in dispatchDraw in effect on devices whose
        // hardware renderer cannot clip to a non-rectangular path.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    /**
     * The corners depend only on the size. For width 400 and height 800, imageTop is 100, cy is
     * 400 and imageLeft is 200, so the path runs (150,0), (400,0), (400,400), (100,600) and back
     * to (150,0).
     */
    private Path shape() {
        outlinePath = new Path();
        int cx = getWidth() / 2;
        float imageTop = getWidth() / 4;
        float cy = getHeight() / 2;
        float imageLeft = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();

        outlinePath.moveTo(imageTop + imageTop / 2, 0);
        outlinePath.lineTo(width, 0);
        outlinePath.lineTo(width, cy);
        outlinePath.lineTo(imageTop, cy + imageLeft);
        outlinePath.lineTo(imageTop + imageTop / 2, 0);

        return outlinePath;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        outlinePath = new Path();
        outlinePath.addPath(shape());
        canvas.clipPath(outlinePath, Region.Op.INTERSECT);
        canvas.clipPath(outlinePath);
        // The fill comes after the clip, so only the shape is colored, and before the children, so
        // they draw on top of it.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF rect = new RectF();
        outlinePath.computeBounds(rect, true);
        // Region covered by the clipped shape
        r = null;
        r = new Region();
        Region bounds = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        // r holds the pixels inside the outline, limited to its bounding box with the edges
        // truncated to ints. For the 400 by 800 example that box is 100,0 to 400,600.
        r.setPath(outlinePath, bounds);
    }


}
