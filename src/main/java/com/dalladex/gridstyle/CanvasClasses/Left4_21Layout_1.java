/*
 * Fills a triangle with SlideApplication.color and clips the children of this RelativeLayout to
 * it; its base is the whole left edge and its tip sits at five eighths of the width and height.
 * dispatchDraw() clips to shape()'s outline, paints and draws the children. It then stores the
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


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class Left4_21Layout_1 extends RelativeLayout {

    private static final float CORNER_RADIUS = 180;
    public Path path;
    public static Region r;

    public Left4_21Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left4_21Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left4_21Layout_1(Context context, AttributeSet attrs, int defStyle) {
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
        path.moveTo(0 , 0 );

        // Each quarter is an int divided by 2f, so for a 402x800 view x2 = 100 gives 50.0 and the
        // tip is (251,500).
        path.lineTo(x + (x2 / 2f) , y + (y2 / 2f));

        path.lineTo(0 , bottom );

        path.lineTo(0 , 0 );

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        path = new Path();


        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);

        RectF rect = new RectF();
        path.computeBounds(rect, true);

        r = null;
        r = new Region();
        // Bounds are cast to int, so the clip region drops any fractional part of the tip's x, as
        // when 252.5 becomes 252 for a 404-pixel width.
        r.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));


    }


}
