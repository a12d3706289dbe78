/*
 * Fills an arch-topped shape with SlideApplication.color and clips the children of this
 * RelativeLayout to it, using the full view size with no inset. dispatchDraw() clips to the
 * outline from shape(), paints the color and draws the children. It then replaces the static
 * Region r with the same outline.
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

public class Left2_25Layout_1 extends RelativeLayout {

    private static final float CORNER_RADIUS = 180;
    public Path path;
    public static Region r;

    public Left2_25Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left2_25Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left2_25Layout_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path path = new Path();
        // Integer division precedes the float conversion, so odd widths lose half a pixel at the
        // apex.
        final float width = getWidth() / 2;
        final int width2 = getWidth() / 4;
        final int x = getHeight() / 2;
        final float start_y_left = getHeight() / 4;
        final float end_y = getHeight() / 4;
        final float right = getWidth();
        final float bottom = getHeight();
        path.moveTo(0, start_y_left);
        path.cubicTo(0, start_y_left, width2 / 2f, end_y / 2f, width, 0);
        // Mirrors the first curve: in a 400x800 view it goes from the apex (200,0) to (400,200)
        // with control (350,100).
        path.cubicTo(width, 0, right - width2 / 2f, end_y / 2f, right, start_y_left);
        path.lineTo(right, start_y_left);
        path.lineTo(right, bottom);

        path.lineTo(0, bottom);
        // Stops at (0,300) for a 400x800 view without closing; the fill rule closes the contour
        // back to (0,200).
        path.lineTo(0, start_y_left + (end_y / 2f));

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        path = new Path();


        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        // The canvas is already clipped, so only the shape is painted, beneath the children drawn
        // next.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);

        RectF rect = new RectF();
        path.computeBounds(rect, true);

        r = null;
        r = new Region();
        r.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));


    }
}
