/*
 * A RelativeLayout whose children are drawn only inside a triangle standing on the bottom of the
 * view, inset by LayoutActivity.ImagePadding. dispatchDraw builds the triangle from the current
 * size with shape(), clips the canvas to it before the children draw, and then stores its pixel
 * area in r.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.LayoutActivity;

public class Bottom4_21Layout extends RelativeLayout {
    private static final float CORNER_RADIUS = 180f;
    /**
     * Static, so every instance writes this one field on each draw.
     */
    public static Region r;
    public Path clipPath;

    public Bottom4_21Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Bottom4_21Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Bottom4_21Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // Software layer, so the path clip is applied by the software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path shapePath = new Path();
        // Integer divisions; xHalf plus half of xMid is five eighths of the width.
        float xHalf = getWidth() / 2, yHalf = getHeight() / 2;
        float xMid = getWidth() / 4, yMid = getHeight() / 4;

        // Width 400, height 800 and no padding give the corners (0,800), (250,200) and (400,800).
        shapePath.moveTo(0+ LayoutActivity.ImagePadding,getHeight()- LayoutActivity.ImagePadding);
        shapePath.lineTo(xHalf+xMid/2, yMid+ LayoutActivity.ImagePadding);
        // The right base corner is inset from the right edge by twice ImagePadding; the left one
        // is inset by a single ImagePadding.
        shapePath.lineTo(getWidth()-2* LayoutActivity.ImagePadding,getHeight()- LayoutActivity.ImagePadding);
        // Back to the first corner, which closes the triangle.
        shapePath.lineTo(0+ LayoutActivity.ImagePadding,getHeight()- LayoutActivity.ImagePadding);
        return shapePath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        // Rebuilt each pass, so the triangle follows the current size.
        clipPath.addPath(shape());

        // Set before super.dispatchDraw so children are cut to the triangle.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        // Bounds are taken after drawing and only shape the region below.
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The region is the triangle's pixels within its bounding box, cut to whole pixels by the
        // int casts.
        r.setPath(clipPath,
                new Region((int) bounds.left, (int) bounds.top,
                        (int) bounds.right, (int) bounds.bottom));
    }
}
