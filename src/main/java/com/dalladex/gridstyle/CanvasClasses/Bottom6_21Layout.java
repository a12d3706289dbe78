/*
 * A RelativeLayout whose children are drawn only inside a small triangle centred on the bottom of
 * the view, inset by LayoutActivity.ImagePadding. dispatchDraw builds the triangle from the
 * current size with shape(), clips the canvas to it before the children draw, and then stores its
 * pixel area in r.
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

public class Bottom6_21Layout extends RelativeLayout {
    private static final float CORNER_RADIUS = 180f;
    /**
     * Static, so every instance overwrites the same field when it draws.
     */
    public static Region r;
    public Path clipPath;

    public Bottom6_21Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Bottom6_21Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Bottom6_21Layout(Context context, AttributeSet attrs, int defStyle) {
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
        // Integer divisions; yHalf plus yMid is three quarters of the height.
        float xHalf = getWidth() / 2, yHalf = getHeight() / 2;
        float xMid = getWidth() / 4, yMid = getHeight() / 4;

        // Width 400, height 800 and no padding give (100,800), (200,600) and (300,800): a triangle
        // half the width wide and a quarter of the height tall.
        shapePath.moveTo(xMid+ LayoutActivity.ImagePadding,getHeight()- LayoutActivity.ImagePadding);
        // The apex keeps the centre x, so the triangle is symmetric about the middle.
        shapePath.lineTo(xHalf, yHalf+yMid+ LayoutActivity.ImagePadding);
        shapePath.lineTo(xHalf+xMid- LayoutActivity.ImagePadding,getHeight()- LayoutActivity.ImagePadding);//lower right corner
        // Back to the first corner, closing the triangle.
        shapePath.lineTo(xMid+ LayoutActivity.ImagePadding,getHeight()- LayoutActivity.ImagePadding);

        return shapePath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        // Rebuilt each pass, so the triangle follows the current size.
        clipPath.addPath(shape());

        // Set before super.dispatchDraw so the children are cut to the triangle.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        // Taken after drawing; the bounds only limit the region below.
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The region is the triangle's pixels within its bounding box, truncated to whole pixels.
        r.setPath(clipPath,
                new Region((int) bounds.left, (int) bounds.top,
                        (int) bounds.right, (int) bounds.bottom));
    }
}
