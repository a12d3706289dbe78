/*
 * Clips a RelativeLayout to a triangle that uses the whole right edge as one side and has its
 * third corner at the middle of the left edge. It paints SlideApplication.color inside the
 * triangle before the children draw and saves the triangle's area as a static Region. Every
 * dispatchDraw recomputes the points from the current size, clips the canvas, fills, draws the
 * children, then rebuilds the region.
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


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class RightTriangle_1 extends RelativeLayout {
    public static Region r;
    public Path clipPath;


    private static final float CORNER_RADIUS = 180;

    public RightTriangle_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangle_1(Context context,
                           AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTriangle_1(Context context,
                           AttributeSet attrs,
                           int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }



    private Path shape() {
        Path customPath = new Path();
        int x_start = getWidth()/2;
        int x_end = getWidth()/4;
        int y_start = getHeight()/2;
        int y_end = getHeight()/4;
        float originX = (float)getWidth();
        float originY = (float)getHeight();

        customPath.moveTo(originX, 0);   // corner top right
        customPath.lineTo(originX, originY);   // corner bottom right
        // The third vertex sits on the left edge halfway down. y_start uses integer division, so a
        // height of 201 puts it at y 100. For a 300 by 200 view the triangle is (300,0),
        // (300,200), (0,100).
        customPath.lineTo(0, y_start);
        customPath.lineTo(originX, 0);

        return customPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF selectedBounds = new RectF();
        clipPath.computeBounds(selectedBounds, true);
        r = null;
        RectF dummyBounds = selectedBounds;
        r = new Region();
        // The bounds of this triangle span the full view, since it touches all four sides.
        r.setPath(clipPath, new Region((int) dummyBounds.left, (int) dummyBounds.top,
                (int) dummyBounds.right, (int) dummyBounds.bottom));
    }
}
