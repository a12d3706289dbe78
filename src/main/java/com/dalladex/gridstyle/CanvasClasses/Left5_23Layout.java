/*
 * Clips a RelativeLayout and its children to a quadrilateral inset by LayoutActivity.ImagePadding.
 * Its right edge slants from three quarters of the width at the top to half the width at the
 * bottom. dispatchDraw() asks shape() for the outline and clips to it before drawing the children,
 * then replaces the static Region r with it.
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

public class Left5_23Layout extends RelativeLayout {

    public Path path;
    public static Region r;

    public Left5_23Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left5_23Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left5_23Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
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
        path.moveTo(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);

        // For a 400x800 view with padding 10 the corners are (10,10), (290,10), (190,790) and
        // (10,790).
        path.lineTo(x + x2 - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);

        path.lineTo(x - LayoutActivity.ImagePadding, bottom - LayoutActivity.ImagePadding);

        path.lineTo(0 + LayoutActivity.ImagePadding, bottom - LayoutActivity.ImagePadding);
        path.lineTo(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        path = new Path();


        // The receiver is evaluated before the argument, so the Path created above receives a
        // copy, and shape() leaves the field referring to its own Path with the same outline.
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
