/*
 * Clips the children of a RelativeLayout to a six-sided shape: the full right half of the view
 * plus an upper left region bounded below by a line from the left edge down to the center point.
 * Each draw rebuilds the outline from the current size and clips the canvas before the children
 * draw. It then refreshes the static clipRegion with the same outline.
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
import android.widget.RelativeLayout;


public class RightTopLayout extends RelativeLayout {
    public Path clipPath;
    public static Region clipRegion;

    public RightTopLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

        public RightTopLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path path = new Path();

        float xend = getWidth() / 2;
        float xstart = getWidth() / 4;
        float yend = getHeight() / 2;
        int ystart = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();

        path.moveTo(0 , 0);
        // This y coordinate comes from the width, not the height: for width 400, xstart is 100 and
        // the point is (0, 133.33).
        path.lineTo(0,xstart/3 + xstart);
        path.lineTo(xend,yend);
        // For a 400 by 600 view the outline runs (0, 0), (0, 133.33), (200, 300), (200, 600),
        // (400, 600), (400, 0).
        path.lineTo(xend,height);

        path.lineTo(width,height);
        path.lineTo(width,0);
        path.lineTo(0,0);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        RectF boundsRectF = new RectF();
        clipPath.computeBounds(boundsRectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) boundsRectF.left, (int) boundsRectF.top, (int) boundsRectF.right, (int) boundsRectF.bottom));
    }
}
