/*
 * Clips the children of a RelativeLayout to a shape bounded by a curve and straight edges. A
 * quadratic curve starts a quarter of the way across the top, sweeps toward the lower left and
 * ends on the right edge at three quarters of the height. A line then runs up the right edge, and
 * the fill closes the shape back along the top. Each draw rebuilds it from the current size and
 * refreshes the static clipRegion.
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


public class RightTopCurve extends RelativeLayout {
    public Path clipPath;
    public static Region clipRegion;

    public RightTopCurve(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTopCurve(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTopCurve(Context context, AttributeSet attrs, int defStyleAttr) {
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

        int xend = getWidth() / 2;
        float xstart = getWidth() / 4;
        float yend = getHeight() / 2;
        float ystart = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();

        path.moveTo(xstart , 0);


        // The control point (0, height) pulls the curve but is never reached: for a 400 by 600
        // view the curve runs from (100, 0) to (400, 450) and passes (125, 412.5) at its midpoint.
        path.quadTo(0, height, width, yend+ystart);

        // The contour ends here without a segment back to (xstart, 0); clipping fills it as if
        // that closing line were present.
        path.lineTo(width, 0);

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
