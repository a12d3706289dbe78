/*
 * Clips a RelativeLayout and its children to a padded quadrilateral along the left side whose
 * right edge slants from a quarter of the width at the bottom to half the width plus a quarter of
 * the height at the top. dispatchDraw saves the canvas, clips to the path built from the current
 * size, draws the children, restores, then stores the path's area in the static clipRegion.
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


import com.dalladex.gridstyle.LayoutActivity;

public class LeftLayout2_16 extends RelativeLayout {

    /**
     * Static and shared by all instances; no path is kept on the instance, only this region.
     */
    public static Region clipRegion;

    public LeftLayout2_16(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout2_16(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout2_16(Context context, AttributeSet attrs, int defStyle) {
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
        float quarterWidth = (getWidth() / 4);
        int halfHeight = (getHeight() / 2);
        float quarterHeight = (getHeight() / 4);

        float endOfWidth = (float) getWidth();
        float endOfHeight = (float) getHeight();


        // With width 400, height 300 and padding 10 the corners are (10,10), (10,290), (95,290)
        // and (270,10).
        path.moveTo(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);
        path.lineTo(0 + LayoutActivity.ImagePadding, endOfHeight - LayoutActivity.ImagePadding);
        path.lineTo(quarterWidth - LayoutActivity.ImagePadding / 2, endOfHeight - LayoutActivity.ImagePadding);
        path.lineTo(halfWidth + quarterHeight - LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding);
        path.lineTo(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        Path clipPath = new Path();
        clipPath.addPath(shape());
        // Saving first lets the clip be undone once the children are drawn.
        canvas.save();
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        // restore() pops the state saved above, before the clip was applied.
        canvas.restore();

        RectF rectF = new RectF();
        // The region is built after restore from the same local path, bounded by its truncated
        // integer bounds.
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }

}
