/*
 * Clips a RelativeLayout and its children to a triangle inset using LayoutActivity.ImagePadding,
 * with its base on the left edge and its tip right of centre and below mid-height. On each draw
 * shape() rebuilds the outline from the current size, and dispatchDraw() clips to it before the
 * children draw. The static Region r is then replaced with that outline.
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

public class Left4_21Layout extends RelativeLayout {

    private static final float CORNER_RADIUS = 180;
    public Path path;
    public static Region r;

    public Left4_21Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left4_21Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left4_21Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path path = new Path();
        final int x = getWidth() / 2;
        final int x2 = getWidth() / 4;
        final int y = getHeight() / 2;
        final int y2 = getHeight() / 4;
        final float right = getWidth();
        final float bottom = getHeight();
        // The top and bottom corners are inset by twice the padding vertically and once
        // horizontally.
        path.moveTo(0 + LayoutActivity.ImagePadding, 0 + (LayoutActivity.ImagePadding * 2));

        // For a 400x800 view with padding 10, x2 / 2f = 50 and y2 / 2f = 100, so the tip is
        // (240,500) and the corners are (10,20) and (10,780).
        path.lineTo(x + (x2 / 2f) - LayoutActivity.ImagePadding, y + (y2 / 2f));

        path.lineTo(0 + LayoutActivity.ImagePadding, bottom - (LayoutActivity.ImagePadding * 2));

        path.lineTo(0 + LayoutActivity.ImagePadding, 0 + (LayoutActivity.ImagePadding * 2));

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        path = new Path();


        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);

        super.dispatchDraw(canvas);

        RectF rect = new RectF();
        path.computeBounds(rect, true);

        r = null;
        r = new Region();
        r.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));


    }


}
