/*
 * Clips a RelativeLayout to a quadrilateral whose top and right edges follow the view's border and
 * whose lower edge slants from the bottom-right corner up to the middle of the left side. It fills
 * that shape with SlideApplication.color and keeps its area in a static Region. Each dispatchDraw
 * rebuilds the path from the current size, so the shape follows resizing.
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

public class RightTriangleLayout3_13_1 extends RelativeLayout {
    public static Region r;
    public Path clipPath;

    public RightTriangleLayout3_13_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleLayout3_13_1(Context context,
                                     AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTriangleLayout3_13_1(Context context,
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

        customPath.moveTo(0f,0f);
        customPath.lineTo(originX, 0f);
        customPath.lineTo(originX, originY);
        // y_start is the integer half of the height. For a 400 by 300 view the vertices are (0,0),
        // (400,0), (400,300), (0,150).
        customPath.lineTo(0f,y_start);
        customPath.lineTo(0f,0f);
        return customPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Filled after the clip and before the children draw, so the color shows only inside the
        // shape and sits under the children.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF selectedBounds = new RectF();
        clipPath.computeBounds(selectedBounds, true);
        r = null;
        RectF dummyBounds = selectedBounds;
        r = new Region();
        // The region is limited to the path's bounds cast to int, which here span the whole view.
        r.setPath(clipPath, new Region((int) dummyBounds.left, (int) dummyBounds.top,
                (int) dummyBounds.right, (int) dummyBounds.bottom));
    }
}
