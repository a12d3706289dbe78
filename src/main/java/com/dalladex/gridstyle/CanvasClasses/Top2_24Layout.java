/*
 * Clips a RelativeLayout's children to a padded rectangle whose bottom-right corner is replaced by
 * a curve. The curve runs from halfway down the right edge to the bottom centre. dispatchDraw
 * rebuilds the outline from shape on each draw and clips before the children draw. It then saves
 * the outline's area in the static Region r, which is shared by every instance.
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

public class Top2_24Layout extends RelativeLayout {

    private static final float CORNER_RADIUS = 180.0F;

    public Top2_24Layout(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top2_24Layout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top2_24Layout(final Context context, final AttributeSet attrs, final int defStyle) {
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
        // The division is done on ints before the float widening, so a width of 401 gives cx 200.0
        // and cy 100.0.
        float cx = getWidth() / 2;
        float cy = getWidth() / 4;
        float px = getHeight() / 2;
        float py = getHeight() / 4;


        // With width 400, height 400 and padding 10, the outline runs (10,10), (390,10),
        // (390,190), then a curve to (190,390), then (10,390) and back. The curve's first control
        // point repeats its start point, so its start direction comes from the second control
        // point, which is (350,350) in this example.
        float mWidth = getWidth();
        float mHeight = getHeight();

        //Top left
        path.moveTo(LayoutActivity.ImagePadding, LayoutActivity.ImagePadding);

        //Top Right
        path.lineTo(mWidth - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);

        //Right Bottom Point
        path.lineTo(mWidth - LayoutActivity.ImagePadding, px - LayoutActivity.ImagePadding);

        //Curve from the right edge down to the bottom centre
        path.cubicTo(
                mWidth - LayoutActivity.ImagePadding, px - LayoutActivity.ImagePadding,
                mWidth - cy / 2.0F, mHeight - (py / 2),
                cx - LayoutActivity.ImagePadding, mHeight - LayoutActivity.ImagePadding);

        //Bottom left
        path.lineTo(0 + LayoutActivity.ImagePadding, mHeight - LayoutActivity.ImagePadding);

        // Top Left Last
        path.lineTo(LayoutActivity.ImagePadding, LayoutActivity.ImagePadding);
        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        // Clipping before super.dispatchDraw confines every child to the curved outline.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The float bounds are truncated to whole pixels before they limit the region stored in r.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }
}
