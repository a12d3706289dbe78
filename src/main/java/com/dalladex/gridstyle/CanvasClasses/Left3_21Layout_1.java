/*
 * Paints a pentagon in SlideApplication.color and clips the layout's children to it; the shape
 * spans the view's full height and points right at mid-height. dispatchDraw() clips to the shape()
 * outline, fills it and draws the children over it. It then rebuilds the static Region r.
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

public class Left3_21Layout_1 extends RelativeLayout {

    public Path path;
    public static Region r;

    public Left3_21Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left3_21Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left3_21Layout_1(Context context, AttributeSet attrs, int defStyle) {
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
        path.moveTo(0, 0);

        path.lineTo(x2, 0);

        // In a 400x800 view the tip is at (300,400), three quarters of the width, and the outline
        // is (0,0), (100,0), (300,400), (100,800), (0,800).
        path.lineTo(x + x2, y);

        path.lineTo(x2, bottom);

        path.lineTo(0, bottom);

        path.lineTo(0, 0);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        path = new Path();


        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        // The fill comes after the clip and before super.dispatchDraw, so it is confined to the
        // shape and stays under the children.
        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);

        RectF rect = new RectF();
        path.computeBounds(rect, true);

        r = null;
        r = new Region();
        r.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));


    }


}
