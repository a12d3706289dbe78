/*
 * Clips a RelativeLayout to the same curved-corner outline as the padded form, but flush with the
 * view's edges, and fills it with SlideApplication.color before the children draw. Each
 * dispatchDraw rebuilds the outline from the current width and height, then clips, paints and
 * draws the children. Finally it stores the outline's area in the static Region r, which holds the
 * last instance of this class to draw.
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

public class Top2_24Layout_1 extends RelativeLayout {

    private static final float CORNER_RADIUS = 180.0F;

    public Top2_24Layout_1(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top2_24Layout_1(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top2_24Layout_1(final Context context, final AttributeSet attrs, final int defStyle) {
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
        float cx = getWidth() / 2;
        float cy = getWidth() / 4;
        float px = getHeight() / 2;
        float py = getHeight() / 4;


        // For a 400 by 400 view the outline is (0,0), (400,0), (400,200), then a curve to
        // (200,400) with second control point (350,350), then (0,400) and back to the start.
        float mWidth = getWidth();
        float mHeight = getHeight();

        //Top left
        path.moveTo(0, 0);

        //Top Right
        path.lineTo(mWidth, 0);

        //Right Bottom Point
        path.lineTo(mWidth, px);

        //Curve from the right edge down to the bottom centre
        path.cubicTo(
                mWidth, px,
                mWidth - cy / 2.0F, mHeight - (py / 2),
                cx, mHeight);

        //Bottom left
        path.lineTo(0, mHeight);

        // Top Left Last
        path.lineTo(0, 0);
        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // The colour is painted after the clip, so it covers only the outline, and before the
        // children, so they appear on top.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // r is replaced only here, so it is null until the first draw.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }
}
