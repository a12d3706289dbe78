/*
 * Clips a RelativeLayout and its children to a staircase shape: the left third of the width at
 * full height, the middle third from a third of the height down, and the right third from two
 * thirds of the height down. Each dispatchDraw rebuilds the path from the current size, clips to
 * it, draws the children, then stores its area in the static clipRegion.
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


public class LeftLayout3 extends RelativeLayout {

    public Path clipPath;
    public static Region clipRegion;

    public LeftLayout3(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout3(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    private Path shape() {
        Path path = new Path();

        float halfWidth = (getWidth() / 2);
        int quarterWidth = (getWidth() / 4);
        float halfHeight = (getHeight() / 2);
        int quarterHeight = (getHeight() / 4);

        float endOfWidth = (float) getWidth();
        float endOfHeight = (float) getHeight();

        // For a 300 by 300 view the points run (0,0), (100,0), (100,100), (200,100), (200,200),
        // (300,200), (300,300), (0,300).
        path.moveTo(0, 0);
        path.lineTo(halfWidth - halfWidth / 3, 0);
        path.lineTo(halfWidth - halfWidth / 3, halfHeight - halfHeight / 3);
        path.lineTo(halfWidth + halfWidth / 3, halfHeight - halfHeight / 3);
        path.lineTo(halfWidth + halfWidth / 3, halfHeight + halfHeight / 3);
        path.lineTo(endOfWidth, halfHeight + halfHeight / 3);
        path.lineTo(endOfWidth, endOfHeight);
        // The path stops at (0, h) without returning to the start; filling it for the clip joins
        // the last point to the first.
        path.lineTo(0, endOfHeight);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);

        RectF rectF = new RectF();
        // Truncated integer bounds serve as the region's clip, so the region matches the
        // staircase.
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }


}
