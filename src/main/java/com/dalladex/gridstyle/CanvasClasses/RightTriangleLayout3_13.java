/*
 * Clips a RelativeLayout and its children to a four-sided shape inset by
 * LayoutActivity.ImagePadding, with a slanted lower edge running from the bottom-right corner up
 * to the middle of the left side, and stores that area as a static Region. On each dispatchDraw
 * the path is rebuilt from the current size and the current padding value. The canvas is then
 * clipped, the children draw inside the clip, and the region is replaced. No background color is
 * painted, so only the children show inside the shape.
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


import com.dalladex.gridstyle.LayoutActivity;

public class RightTriangleLayout3_13 extends RelativeLayout {
    public static Region r;
    public Path clipPath;

    public RightTriangleLayout3_13(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleLayout3_13(Context context,
                                   AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTriangleLayout3_13(Context context,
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

        // With a 400 by 300 view and ImagePadding 10, the vertices are (5,10), (390,10),
        // (390,280), (5,145) and (5,5). The left edge keeps a half-padding inset, the top and
        // right a full one, and the lower-right corner sits two paddings above the bottom.
        customPath.moveTo(0+ LayoutActivity.ImagePadding/2,0+ LayoutActivity.ImagePadding);
        customPath.lineTo(originX- LayoutActivity.ImagePadding,0+ LayoutActivity.ImagePadding);
        customPath.lineTo(originX- LayoutActivity.ImagePadding, originY- LayoutActivity.ImagePadding*2);
        customPath.lineTo(0f+ LayoutActivity.ImagePadding/2,y_start-LayoutActivity.ImagePadding/2);
        customPath.lineTo(0f+ LayoutActivity.ImagePadding/2,0+LayoutActivity.ImagePadding/2);
        return customPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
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
