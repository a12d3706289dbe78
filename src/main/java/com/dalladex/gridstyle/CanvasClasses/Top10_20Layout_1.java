/*
 * Clips a RelativeLayout to the triangle above its top-left to bottom-right diagonal, with no
 * padding, and fills that triangle with SlideApplication.color beneath the children. Each
 * dispatchDraw rebuilds the triangle from the current size. It then records the triangle's area in
 * the static Region r, which holds whichever instance of this class drew last.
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

public class Top10_20Layout_1 extends RelativeLayout {

    public Top10_20Layout_1(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top10_20Layout_1(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top10_20Layout_1(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyle) {
        context.getResources().getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public Path clipPath;
    /**
     * Static: null until an instance draws.
     */
    public static Region r;

    private Path shape() {
        clipPath = new Path();
        int cx = getWidth() / 2;
        int cy = getWidth() / 4;
        int px = getHeight() / 2;
        int py = getHeight() / 4;

        float mWidth = getWidth();
        float mHeight = getHeight();

        // A 400 by 300 view gives corners (0,0), (400,0) and (400,300), which is half of the
        // view's area.
        clipPath.moveTo(0, 0);
        clipPath.lineTo(mWidth, 0);
        clipPath.lineTo(mWidth, mHeight);
        clipPath.lineTo(0, 0);
        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();

        clipPath.addPath(shape());

        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // The colour is drawn after clipping and before the children, so it fills only the
        // triangle and the children paint over it.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);

        r = null;

        r = new Region();
        // Bounds cast to int are cut toward zero before they become the clip for setPath.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }
}
