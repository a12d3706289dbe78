/*
 * Clips the children of a RelativeLayout to the upper right quadrilateral without padding, filled
 * in SlideApplication.color beneath the children. Each draw rebuilds the outline from getWidth()
 * and getHeight(), clips the canvas, fills it and draws the children. It then writes the outline's
 * region into the static clipRegion, which all instances share.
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


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class RightTop6_21Layout_1 extends RelativeLayout {
    public Path clipPath;
    public static Region clipRegion;
    private static final float CORNER_RADIUS = 180;

    public RightTop6_21Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTop6_21Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTop6_21Layout_1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Uses a software layer, so the software canvas applies the non-rectangular clip.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path path = new Path();

        //start clock wise
        float xend = getWidth() / 2;
        float xstart = getWidth() / 4;
        float yend = getHeight() / 2;
        float ystart = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();

        path.moveTo(xstart + xend, 0);
        path.lineTo(width, 0);
        path.lineTo(width, yend + ystart);
        // For a 400 by 600 view the vertices are (300, 0), (400, 0), (400, 450) and this inner
        // point (200, 150), closing back to (300, 0).
        path.lineTo(xend, ystart);

        path.lineTo(xstart + xend,  0);
        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Filling after the clip limits the color to the shape; a zero size before layout gives an
        // empty clip, so nothing is filled.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF boundsRectF = new RectF();
        clipPath.computeBounds(boundsRectF, true);
        clipRegion = null;
        clipRegion = new Region();
        // The region's limits are the exact path bounds truncated to ints.
        clipRegion.setPath(clipPath, new Region((int) boundsRectF.left, (int) boundsRectF.top, (int) boundsRectF.right, (int) boundsRectF.bottom));
    }
}
