/*
 * Clips a RelativeLayout to an unpadded right triangle and fills it with SlideApplication.color
 * under the children. The top edge runs from a quarter of the width to the top-right corner, and
 * the right edge runs three quarters of the way down. dispatchDraw rebuilds the triangle on each
 * draw, then stores its area in the static Region r, which is shared by all instances.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class Top3_21Layout_1 extends RelativeLayout {

    public Top3_21Layout_1(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top3_21Layout_1(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top3_21Layout_1(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(final Context context, final AttributeSet attrs, final int defStyle) {
        final Resources res = context.getResources();

        final DisplayMetrics metrics = res.getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public Path clipPath;
    public static Region r;

    private Path shape() {
        Path path = new Path();
        int cx = getWidth() / 2;
        float cy = getWidth() / 4;
        float px = getHeight() / 2;
        float py = getHeight() / 4;


        // A 400 by 400 view gives corners (100,0), (400,0) and (400,300).
        float mWidth = getWidth();
        float mHeight = getHeight();

        //Top left of Triangle
        path.moveTo(cy, 0);

        //Top right of Triangle
        path.lineTo(mWidth, 0);

        //Bottom right of Triangle
        path.lineTo(mWidth, px + py);

        //Back to top left
        path.lineTo(cy, 0);
        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // The colour is drawn after the clip and before the children, so it fills only the
        // triangle, behind them.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // Float bounds are cut to int for the clip region; for example, 299.5 becomes 299.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }
}
