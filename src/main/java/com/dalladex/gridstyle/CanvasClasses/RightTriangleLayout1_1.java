/*
 * Clips a RelativeLayout and its children to a right triangle covering the lower-right half of the
 * view, fills the triangle with SlideApplication.color, and records the drawn area as a Region.
 * Each dispatchDraw rebuilds the triangle from the current width and height and clips the canvas
 * to it. It then paints the color, lets the children draw inside the clip, and replaces the static
 * region.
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

public class RightTriangleLayout1_1 extends RelativeLayout {
    /**
     * Shared by every instance of this class, so each draw replaces it and it holds the shape of
     * whichever instance drew last.
     */
    public static Region r;
    public Path clipPath;

    public RightTriangleLayout1_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleLayout1_1(Context context,
                                  AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTriangleLayout1_1(Context context,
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

        // Vertices run top-right, bottom-right, bottom-left. For a 300 by 200 view that is
        // (300,0), (300,200), (0,200), with the hypotenuse from top-right to bottom-left.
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
        // Painted after clipping, so the color fills only the triangle, and before
        // super.dispatchDraw, so the children draw on top of it.
        canvas.drawColor(SlideApplication.color);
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
