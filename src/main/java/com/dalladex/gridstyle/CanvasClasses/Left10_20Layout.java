/*
 * Clips a RelativeLayout and its children to a right triangle inset by
 * LayoutActivity.ImagePadding. On each draw, shape() builds the outline from the current size, and
 * dispatchDraw() clips to it before the children paint. It then rebuilds the static Region r from
 * the same outline, so the clip follows size changes.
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

public class Left10_20Layout extends RelativeLayout {

    public Path path;
    public static Region r;

    public Left10_20Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left10_20Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left10_20Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // Software rendering allows clipping to an arbitrary Path, which older
        // hardware-accelerated canvases do not support.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        path = new Path();
        final int x = getWidth() / 2;
        final int x2 = getWidth() / 4;
        final int y = getHeight() / 2;
        final int y2 = getHeight() / 4;
        final float right = getWidth();
        final float bottom = getHeight();
        // For a 400x800 view with a padding of 10 the corners are (10,10), (380,790) and (10,790);
        // the diagonal ends two paddings in from the right edge.
        path.moveTo(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);

        path.lineTo(right - (LayoutActivity.ImagePadding * 2), bottom - LayoutActivity.ImagePadding);

        path.lineTo(0 + LayoutActivity.ImagePadding, bottom - LayoutActivity.ImagePadding);
        path.lineTo(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        path = new Path();


        // The receiver is evaluated before shape() runs, so the Path made above gets a copy while
        // the field ends up holding shape()'s own identical Path.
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
