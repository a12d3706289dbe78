/*
 * Clips a RelativeLayout and its children to a shape with an arched top, with edges inset by
 * LayoutActivity.ImagePadding. Two cubic curves rise from a quarter of the height on each side to
 * the top centre, and straight edges form the sides and bottom. dispatchDraw() clips to this
 * outline before the children draw, then stores it as a Region in the static field r, rebuilt on
 * every draw.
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

public class Left2_25Layout extends RelativeLayout {

    private static final float CORNER_RADIUS = 180;
    public Path path;
    public static Region r;

    public Left2_25Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left2_25Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left2_25Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path path = new Path();
        // getWidth() / 2 is integer division done before widening to float, so a 401-pixel width
        // gives 200.0.
        final float width = getWidth() / 2;
        final int width2 = getWidth() / 4;
        final int x = getHeight() / 2;
        final float start_y_left = getHeight() / 4;
        final float end_y = getHeight() / 4;
        final float right = getWidth();
        final float bottom = getHeight();
        path.moveTo(0 + LayoutActivity.ImagePadding, start_y_left + LayoutActivity.ImagePadding);
        // The first control point equals the start point, so the curve leaves the left edge
        // heading toward the second control; for a 400x800 view with padding 10 it runs from
        // (10,210) to (200,10) with control (50,110).
        path.cubicTo(0 + LayoutActivity.ImagePadding, start_y_left + LayoutActivity.ImagePadding, width2 / 2f, end_y / 2f + LayoutActivity.ImagePadding, width, 0 + LayoutActivity.ImagePadding);
        path.cubicTo(width, 0 + LayoutActivity.ImagePadding, right - width2 / 2f, end_y / 2f + LayoutActivity.ImagePadding, right - LayoutActivity.ImagePadding, start_y_left + LayoutActivity.ImagePadding);
        path.lineTo(right - LayoutActivity.ImagePadding, start_y_left + LayoutActivity.ImagePadding);
        path.lineTo(right - LayoutActivity.ImagePadding, bottom - LayoutActivity.ImagePadding);

        path.lineTo(0 + LayoutActivity.ImagePadding, bottom - LayoutActivity.ImagePadding);
        // In that example the contour stops open at (10,310); filling for the clip and the Region
        // closes it with a straight edge back up to the start.
        path.lineTo(0 + LayoutActivity.ImagePadding, start_y_left + (end_y / 2f) + LayoutActivity.ImagePadding);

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
