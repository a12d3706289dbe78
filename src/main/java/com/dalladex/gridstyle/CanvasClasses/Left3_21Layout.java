/*
 * Clips a RelativeLayout and its children to a pentagon whose right side comes to a point at
 * mid-height, with edges inset by LayoutActivity.ImagePadding. dispatchDraw() takes the outline
 * from shape() and clips to it, so the children only appear inside it. Afterwards it stores the
 * outline in the static Region r.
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

public class Left3_21Layout extends RelativeLayout {

    public Path path;
    public static Region r;

    public Left3_21Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left3_21Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left3_21Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // A software layer is used because the path clipping in dispatchDraw is not available
        // under hardware acceleration on older API levels.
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
        path.moveTo(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);

        path.lineTo(x2, 0 + LayoutActivity.ImagePadding);

        // For a 400x800 view with padding 10 the tip is (290,400), from x + x2 = 300 less the
        // padding; the outline is (10,10), (100,10), (290,400), (100,790), (10,790).
        path.lineTo(x + x2 - LayoutActivity.ImagePadding, y);

        path.lineTo(x2, bottom - LayoutActivity.ImagePadding);

        path.lineTo(0 + LayoutActivity.ImagePadding, bottom - LayoutActivity.ImagePadding);

        path.lineTo(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);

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

        // Replaces the Region shared by every instance of this class; the float bounds are
        // truncated to ints for the clip region.
        r = null;
        r = new Region();
        r.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));


    }


}
