/*
 * Clips a RelativeLayout's children to a quadrilateral whose top edge slopes from a quarter of the
 * way down the left side to the top-right corner, and records the clipped area. init, run by each
 * constructor, moves the view to a software layer. Each dispatchDraw rebuilds the outline from the
 * current size, clips to it and draws the children. It then stores the outline's region in the
 * class-wide clipRegion.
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


public class frame4_2bottomLayout extends RelativeLayout {

    private static final float CORNER_RADIUS = 180.0f;
    /**
     * One value for all instances, overwritten by each draw; null before the first.
     */
    public static Region clipRegion;
    public Path clipPath;

    public frame4_2bottomLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public frame4_2bottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public frame4_2bottomLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();


        // Disable hardware acceleration for clipPath
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * The outline starts 10 pixels in from the left, so the left edge leans from (0,h) to
     * (10,h/4); a 400×200 view gives a top edge from (10,50) to (400,0).
     */
    private Path shape() {
        Path p = new Path();
        int width2 = getWidth()/2;
        int width = getWidth() / 2;
        width = width / 2;
        int height2 = getHeight()/2;
        float height = getHeight() / 4;
        float w = getWidth();
        float h = getHeight();
        // top edge slopes up from the left side to the top-right corner
      p.moveTo(10, height);
        p.lineTo(w, 0);
        p.lineTo( w,h);
        p.lineTo(0,h);
        p.lineTo(10, height);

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
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        Region rgn = new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom);
        clipRegion.setPath(clipPath, rgn);

    }


}
