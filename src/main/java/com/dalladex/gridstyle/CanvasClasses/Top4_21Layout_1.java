/*
 * Clips a RelativeLayout to an unpadded triangle and fills it with SlideApplication.color before
 * the children draw. The triangle runs from the two top corners down to a point three eighths
 * across and three quarters down. Each dispatchDraw rebuilds the triangle from the current size.
 * Afterwards it stores the triangle's area in the static Region r, which every instance shares.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class Top4_21Layout_1 extends RelativeLayout {

    private static final float CORNER_RADIUS = 180.0F;

    public Top4_21Layout_1(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top4_21Layout_1(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top4_21Layout_1(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyle) {
        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public Path clipPath;
    public static Region r;

    private Path shape() {
        Path path = new Path();
        int cx = getWidth() / 2;
        float cy = getWidth() / 4;
        int px = getHeight() / 2;
        float py = getHeight() / 4;


        // A 400 by 400 view gives (0,0), (400,0) and (150,300). Because cy comes from int
        // division, a width of 402 also puts the point at x 150.
        float mWidth = getWidth();
        float mHeight = getHeight();

        //Top left of Triangle
        path.moveTo(0, 0);

        //Top right of Triangle
        path.lineTo(mWidth, 0);

        //Bottom of Triangle
        path.lineTo(cy + (cy / 2), mHeight - py);

        //Back to top left
        path.lineTo(0, 0);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // The colour is filled after clipping and before the children, so it paints only the
        // triangle and sits beneath them.
        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);

        r = null;

        r = new Region();
        // Float bounds become ints by truncation before they limit the region.
        r.setPath(clipPath,
                new Region((int) bounds.left, (int) bounds.top,
                        (int) bounds.right, (int) bounds.bottom));
    }

}
