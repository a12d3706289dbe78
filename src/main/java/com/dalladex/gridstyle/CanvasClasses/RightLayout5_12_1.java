/*
 * Clips the children of a RelativeLayout to the sloped four-sided shape with no inset. The shape
 * is first filled with SlideApplication.color, so it shows a solid background behind the children.
 * On each draw, shape() reads the current size, and dispatchDraw clips, fills and draws the
 * children, then refreshes the shared static clipRegion.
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

public class RightLayout5_12_1 extends RelativeLayout {
    public Path clipPath;
    public static Region clipRegion;

    public RightLayout5_12_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout5_12_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout5_12_1(Context context, AttributeSet attrs, int defStyleAttr) {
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

        //start clock wise
        int xend = getWidth() / 2;
        int xstart = getWidth() / 4;
        float yend = getHeight() / 2;
        int ystart = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();

        // Before layout the size is 0, so every vertex collapses to (0, 0), the clip is empty and
        // nothing is drawn.
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);
        // For height 600 this corner is at (0, 400): yend is 300, plus a third of it.
        path.lineTo(0, yend + yend / 3);
        path.lineTo(0,  0);
        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // The fill comes after clipping, so the color covers only the shape, and before
        // super.dispatchDraw, so the children paint over it.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF boundsRectF = new RectF();
        clipPath.computeBounds(boundsRectF, true);
        clipRegion = null;
        clipRegion = new Region();
        // The region matches the clip shape and replaces whatever any other instance stored there.
        clipRegion.setPath(clipPath, new Region((int) boundsRectF.left, (int) boundsRectF.top, (int) boundsRectF.right, (int) boundsRectF.bottom));
    }
}
