/*
 * Clips a RelativeLayout's children to a four-sided shape in the upper right. It has a top edge
 * and a right edge that reaches halfway down, joined by a slanted edge to a point near the left
 * quarter, three quarters down. dispatchDraw rebuilds the shape with shape on each draw and clips
 * before the children draw. It then stores the shape's area in the static Region r, which is
 * shared by the class.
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

public class Top5_23Layout extends RelativeLayout {

    public Top5_23Layout(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top5_23Layout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top5_23Layout(final Context context, final AttributeSet attrs, final int defStyle) {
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
        clipPath = new Path();
        int cx = getWidth() / 2;
        float cy = getWidth() / 4;
        float px = getHeight() / 2;
        float py = getHeight() / 4;


        // With width 400, height 400 and padding 10, the corners are (150,10), (390,10), (390,190)
        // and (110,290). No padding is added to the first corner's x, which is only one and a half
        // quarters of the width.
        float mWidth = getWidth();
        float mHeight = getHeight();

        //Top left
        clipPath.moveTo(cy + (cy / 2), LayoutActivity.ImagePadding);

        //Top right
        clipPath.lineTo(mWidth - LayoutActivity.ImagePadding, LayoutActivity.ImagePadding);

        //Right
        clipPath.lineTo(mWidth - LayoutActivity.ImagePadding, px - LayoutActivity.ImagePadding);

        //Bottom left
        clipPath.lineTo(cy + LayoutActivity.ImagePadding, px + py - LayoutActivity.ImagePadding);

        //Back to top left
        clipPath.lineTo(cy + (cy / 2), LayoutActivity.ImagePadding);
        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        // shape() replaces the clipPath field after the receiver has been read. So once this line
        // ends, the field holds the path that shape() built, which has the same outline.
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // r stays null until the first draw, and each draw of any instance replaces it.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }
}
