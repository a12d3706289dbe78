/*
 * Clips the children of a RelativeLayout to a padded four-sided shape whose bottom edge slopes up
 * from the lower right corner to two thirds of the height on the left. On each draw, shape()
 * rebuilds the outline from the current size, and dispatchDraw clips the canvas to it before the
 * children draw. The same outline is then stored as clipRegion.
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


import com.dalladex.gridstyle.LayoutActivity;

public class RightLayout5_12 extends RelativeLayout {
    public Path clipPath;
    /**
     * Static, so all instances share it, and it holds the region of whichever one drew last.
     */
    public static Region clipRegion;

    public RightLayout5_12(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout5_12(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout5_12(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Renders into a software layer, so the software canvas applies the path clip in
        // dispatchDraw.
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

        path.moveTo(0 + LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding);
        path.lineTo(width - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);
        path.lineTo(width - LayoutActivity.ImagePadding, height - LayoutActivity.ImagePadding * 2);
        // With height 600, yend is 300 and yend + yend / 3 is 400, so this corner sits two thirds
        // of the way down, lifted by half the padding.
        path.lineTo(0 + LayoutActivity.ImagePadding/2, yend + yend / 3 - LayoutActivity.ImagePadding/2);
        path.lineTo(0 + LayoutActivity.ImagePadding/2, 0 + LayoutActivity.ImagePadding);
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
        // The path's own bounds serve as the clip, so the region keeps the whole shape; casting
        // the exact bounds to int drops fractions, e.g. 2.5 becomes 2.
        clipRegion.setPath(clipPath, new Region((int) boundsRectF.left, (int) boundsRectF.top, (int) boundsRectF.right, (int) boundsRectF.bottom));
    }
}
