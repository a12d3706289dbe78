/*
 * Clips a RelativeLayout's children to a downward-pointing triangle whose top edge spans the view,
 * inset by LayoutActivity.ImagePadding. Its lower point sits three eighths of the way across.
 * dispatchDraw rebuilds the triangle with shape on each draw and clips before the children draw.
 * It then keeps the triangle's area in the static Region r for the class.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.LayoutActivity;

public class Top4_21Layout extends RelativeLayout {

    private static final float CORNER_RADIUS = 180.0F;

    public Top4_21Layout(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top4_21Layout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top4_21Layout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyle) {
        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public Path clipPath;
    public static Region r;

    private Path shape() {
        Path path = new Path();
        int cx = getWidth() / 2;
        float cy = getWidth() / 4;
        int px = getHeight() / 2;
        float py = getHeight() / 4;


        // With width 400, height 400 and padding 10, cy is 100, so the corners are (20,10),
        // (390,10) and (150,290). The bottom point's y is the height minus a quarter of it, minus
        // the padding.
        float mWidth = getWidth();
        float mHeight = getHeight();

        //Top left of Triangle
        path.moveTo(LayoutActivity.ImagePadding * 2, LayoutActivity.ImagePadding);

        //Top right of Triangle
        path.lineTo(mWidth - LayoutActivity.ImagePadding, LayoutActivity.ImagePadding);

        //Bottom of Triangle
        path.lineTo(cy / 2.0F + cy, mHeight - py - LayoutActivity.ImagePadding);

        //Back to top left
        path.lineTo(LayoutActivity.ImagePadding * 2, LayoutActivity.ImagePadding);
        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        // Set before super.dispatchDraw, so children are drawn only within the triangle.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);

        r = null;

        // r is rebuilt after each draw from the triangle's area within its whole-pixel bounds.
        r = new Region();
        r.setPath(clipPath,
                new Region((int) bounds.left, (int) bounds.top,
                        (int) bounds.right, (int) bounds.bottom));
    }

}
