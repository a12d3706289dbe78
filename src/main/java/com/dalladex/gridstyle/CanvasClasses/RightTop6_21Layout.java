/*
 * Clips the children of a RelativeLayout to a padded quadrilateral in the upper right. It starts
 * three quarters across the top and runs to the right edge, down to three quarters of the height,
 * then diagonally up to an inner point at half the width and a quarter of the height, and back.
 * Each draw rebuilds the outline from the current size, clips before the children draw, and
 * refreshes the static clipRegion.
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

public class RightTop6_21Layout extends RelativeLayout {
    public Path clipPath;
    public static Region clipRegion;
    private static final float CORNER_RADIUS = 180;

    public RightTop6_21Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTop6_21Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTop6_21Layout(Context context, AttributeSet attrs, int defStyleAttr) {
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
        float xend = getWidth() / 2;
        float xstart = getWidth() / 4;
        float yend = getHeight() / 2;
        // The integer division happens before widening to float, so a height of 601 still gives
        // 150.0.
        float ystart = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();

        path.moveTo(xstart + xend + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);
        path.lineTo(width - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);
        path.lineTo(width- LayoutActivity.ImagePadding, yend + ystart - LayoutActivity.ImagePadding);
        // For a 400 by 600 view this inner vertex is (200 + padding, 150); unlike the other
        // vertices, its y is not padded.
        path.lineTo(xend + LayoutActivity.ImagePadding, ystart);
        path.lineTo(xstart + xend+LayoutActivity.ImagePadding,  LayoutActivity.ImagePadding);
        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        RectF boundsRectF = new RectF();
        clipPath.computeBounds(boundsRectF, true);
        clipRegion = null;
        clipRegion = new Region();
        // The region is bounded by the path's exact bounds cast to int, and all instances share
        // it.
        clipRegion.setPath(clipPath, new Region((int) boundsRectF.left, (int) boundsRectF.top, (int) boundsRectF.right, (int) boundsRectF.bottom));
    }
}
