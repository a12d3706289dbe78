/*
 * Clips the children of a RelativeLayout to a right triangle with its right angle at the lower
 * right and its long side running from the top right to the bottom left. Each vertex is inset by
 * multiples of LayoutActivity.ImagePadding. Every draw rebuilds the outline from the current size,
 * clips before the children draw, and refreshes the static clipRegion.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.LayoutActivity;

public class RightTriangleLayout1 extends RelativeLayout {
    public Path clipPath;
    public static Region clipRegion;

    public RightTriangleLayout1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

        public RightTriangleLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path path = new Path();

        //start clock wise
        int xend = getWidth() / 2;
        int xstart = getWidth() / 4;
        int yend = getHeight() / 2;
        int ystart = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();

        path.moveTo(width - LayoutActivity.ImagePadding/2, 0 + LayoutActivity.ImagePadding/2);
        path.lineTo(width - LayoutActivity.ImagePadding/2 , height - LayoutActivity.ImagePadding);
        // The left end of the bottom edge is pulled in by twice the padding, so with padding 10 on
        // a 400 by 600 view the vertices are (395, 5), (395, 590) and (20, 590).
        path.lineTo(0 + LayoutActivity.ImagePadding*2, height - LayoutActivity.ImagePadding);
        path.lineTo(width - LayoutActivity.ImagePadding/2, 0+ LayoutActivity.ImagePadding/2);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        // The clip is in place before super.dispatchDraw, so the children are painted only inside
        // the triangle.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        RectF boundsRectF = new RectF();
        clipPath.computeBounds(boundsRectF, true);
        clipRegion = null;
        clipRegion = new Region();
        // The region's limits come from the exact bounds cast to int, and the static field holds
        // the shape of whichever instance drew last.
        clipRegion.setPath(clipPath, new Region((int) boundsRectF.left, (int) boundsRectF.top, (int) boundsRectF.right, (int) boundsRectF.bottom));
    }
}
