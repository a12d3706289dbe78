/*
 * Clips a RelativeLayout's children to a right triangle in the view's top-right part, inset by
 * LayoutActivity.ImagePadding. dispatchDraw builds the triangle through shape and clips the canvas
 * before the children draw. Afterwards it stores the triangle's area in the static Region r, which
 * is shared by the class and holds whichever instance drew last.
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

public class Top10_20Layout extends RelativeLayout {

    public Path clipPath;
    public static Region r;

    public Top10_20Layout(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top10_20Layout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top10_20Layout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyle) {
        context.getResources().getDisplayMetrics();
        // A software layer puts this view's drawing, and so the path clip, on a software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        clipPath = new Path();

        int cx = getWidth() / 2;
        int cy = getWidth() / 4;
        int px = getHeight() / 2;
        int py = getHeight() / 4;

        // With width 400, height 300 and padding 10, the corners are (20, 10), (390, 10) and (390,
        // 290). The hypotenuse runs from near the top-left corner to the bottom-right, and the
        // left edge gets twice the padding.
        float mWidth = getWidth();
        float mHeight = getHeight();

        //Top left of Triangle
        clipPath.moveTo(LayoutActivity.ImagePadding * 2, LayoutActivity.ImagePadding);

        //Top right of Triangle
        clipPath.lineTo(mWidth - LayoutActivity.ImagePadding, LayoutActivity.ImagePadding);

        //Bottom right of Triangle
        clipPath.lineTo(mWidth - LayoutActivity.ImagePadding, mHeight - LayoutActivity.ImagePadding);

        //Back to top left
        clipPath.lineTo(LayoutActivity.ImagePadding * 2, LayoutActivity.ImagePadding);

        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        // The receiver is read before shape() runs, and shape() itself replaces the clipPath
        // field. So after this line the field holds the path that shape() built, which has the
        // same outline as the copy.
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Because the clip is already set, children drawn here appear only inside the triangle.
        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        // r is null until the first draw of any instance, and each later draw replaces it.
        r = new Region();
        r.setPath(clipPath,
                new Region((int) bounds.left, (int) bounds.top,
                        (int) bounds.right, (int) bounds.bottom));
    }
}
