/*
 * Draws a RelativeLayout only inside the right triangle whose right angle is at the bottom-right
 * corner, fills that triangle with SlideApplication.color under the children, and publishes the
 * triangle's area as a static Region. The triangle is recomputed from getWidth and getHeight on
 * every dispatchDraw, so it matches the layout size at draw time.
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

public class RightTriangleLayout_1 extends RelativeLayout {
    /**
     * Static, so every instance writes the same field and only the most recent draw is kept.
     */
    public static Region r;
    public Path clipPath;

    public RightTriangleLayout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleLayout_1(Context context,
                                 AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTriangleLayout_1(Context context,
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

        // For a 200 by 200 view the path runs (200,0), (200,200), (0,200) and back, covering the
        // half below the diagonal from top-right to bottom-left.
        customPath.moveTo(originX,0f);
        customPath.lineTo(originX, originY);
        customPath.lineTo(0f, originY);
        customPath.lineTo(originX,0f);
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
        // Region.setPath takes a clip region. The path's float bounds are truncated to int, so 0.0
        // to 200.0 becomes the rectangle 0,0,200,200.
        r.setPath(clipPath, new Region((int) dummyBounds.left, (int) dummyBounds.top,
                (int) dummyBounds.right, (int) dummyBounds.bottom));
    }
}
