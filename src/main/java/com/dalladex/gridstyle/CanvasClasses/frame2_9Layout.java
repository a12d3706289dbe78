/*
 * Clips a RelativeLayout's children to a rectangle whose bottom-right corner is cut off
 * diagonally, and records that area. The constructors all route to init, which moves the view onto
 * a software layer. On each dispatchDraw the outline is rebuilt from the current width and height,
 * and the canvas is clipped to it before the children are drawn. The static clipRegion is then
 * replaced with the outline's pixel region.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;


public class frame2_9Layout extends RelativeLayout {

    private static final float CORNER_RADIUS = 180.0f;
    public static Region clipRegion;
    public Path clipPath;

    public frame2_9Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public frame2_9Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public frame2_9Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();


        // Disable hardware acceleration for clipPath
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * The cut starts at three quarters of the height on the right edge and ends at mid-width on
     * the bottom: a 400×200 view gives (400,150) to (200,200).
     */
    private Path shape() {
        Path p = new Path();
        int width2 = getWidth()/2;
        int width = getWidth() / 2;
        width = width / 2;
        float height2 = getHeight()/2;
        float height = getHeight() / 4;
        float w = getWidth();
        float h = getHeight();
        // rectangle with its bottom-right corner cut diagonally
        p.moveTo(0, 0);
        p.lineTo(w, 0);
        p.lineTo(w, height +height2);
        p.lineTo( width2,h);
        p.lineTo(0,h);
       p.lineTo(0, 0);

        return p;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());

        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);

        // store the clipping region of the shape
        RectF rectF = new RectF();
        // Exact bounds limit the region passed to setPath, so clipRegion covers just the pixels
        // inside the outline, with float edges truncated to int.
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        Region rgn = new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        clipRegion.setPath(clipPath, rgn);

    }


}
