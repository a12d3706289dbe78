/*
 * Fills a four-sided shape with SlideApplication.color and clips this layout's children to it. The
 * left edge is full height and the right edge slants from three quarters of the width at the top
 * to half at the bottom. dispatchDraw() clips, paints and draws the children, then rebuilds the
 * static Region r from the outline.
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

public class Left5_23Layout_1 extends RelativeLayout {

    /**
     * Set by shape() and by dispatchDraw(); after a draw it refers to shape()'s Path.
     */
    public Path path;
    public static Region r;

    public Left5_23Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left5_23Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left5_23Layout_1(Context context, AttributeSet attrs, int defStyle) {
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
        path.moveTo(0, 0);

        // For a 400x800 view the corners are (0,0), (300,0), (200,800) and (0,800).
        path.lineTo(x + x2, 0);

        path.lineTo(x, bottom);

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
        // Painted inside the clip and before the children, so it shows only where they leave the
        // shape uncovered.
        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);

        RectF rect = new RectF();
        path.computeBounds(rect, true);

        r = null;
        r = new Region();
        r.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));


    }
}
