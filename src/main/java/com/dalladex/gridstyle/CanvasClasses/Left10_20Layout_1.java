/*
 * Draws a triangle below the diagonal from the top-left to the bottom-right corner of the view,
 * filled with SlideApplication.color, and clips the children to it. dispatchDraw() clips to the
 * outline from shape(), paints the fill and draws the children on top. It then stores the outline
 * as a Region in the static field r.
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

public class Left10_20Layout_1 extends RelativeLayout {

    public Path path;
    /**
     * One Region per class, not per instance: every draw of any instance replaces it, and its
     * initial value is null.
     */
    public static Region r;

    public Left10_20Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left10_20Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left10_20Layout_1(Context context, AttributeSet attrs, int defStyle) {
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
        // For a 400x800 view the corners are (0,0), (400,800) and (0,800), touching the view edges
        // with no inset.
        path.moveTo(0, 0);

        path.lineTo(right, bottom);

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
        // Drawn after clipping, so the color fills only the triangle and sits under the children.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);

        RectF rect = new RectF();
        path.computeBounds(rect, true);

        r = null;
        r = new Region();
        r.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));


    }
}
