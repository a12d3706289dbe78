/*
 * Clips a RelativeLayout's children to a right triangle hanging from the top edge, with its square
 * corner at the top right, inset by LayoutActivity.ImagePadding. dispatchDraw rebuilds the
 * triangle with shape on each draw and clips before the children draw. Afterwards it keeps the
 * triangle's area in the static Region r, which is shared by the class.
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
import android.view.View;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.LayoutActivity;

public class Top3_21Layout extends RelativeLayout {

    public Top3_21Layout(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top3_21Layout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top3_21Layout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyle) {
        final Resources res = context.getResources();

        final DisplayMetrics metrics = res.getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public Path clipPath;
    public static Region r;

    private Path shape() {
        Path path = new Path();
        int cx = getWidth() / 2;
        // getWidth() / 4 is int division, so a width of 402 gives 100, not 100.5; the same holds
        // for px and py.
        float cy = getWidth() / 4;
        float px = getHeight() / 2;
        float py = getHeight() / 4;


        // With width 400, height 400 and padding 10, the corners are (110,10), (390,10) and
        // (390,290). The triangle spans roughly the right three quarters of the top and three
        // quarters of the height.
        float mWidth = getWidth();
        float mHeight = getHeight();

        //Top left of Triangle
        path.moveTo(cy + LayoutActivity.ImagePadding, LayoutActivity.ImagePadding);

        //Top right of Triangle
        path.lineTo(mWidth - LayoutActivity.ImagePadding, LayoutActivity.ImagePadding);

        //Bottom right of Triangle
        path.lineTo(mWidth - LayoutActivity.ImagePadding, px + py - LayoutActivity.ImagePadding);

        //Back to top left
        path.lineTo(cy + LayoutActivity.ImagePadding, LayoutActivity.ImagePadding);
        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        // Clipping comes before super.dispatchDraw, so the children are cut to the triangle.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // r is null until the first draw and is then overwritten by each draw of any instance.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }
}
