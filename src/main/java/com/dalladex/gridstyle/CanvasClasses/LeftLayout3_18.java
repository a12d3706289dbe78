/*
 * Clips a RelativeLayout and its children to a padded quadrilateral whose top edge slopes from the
 * top-left down to the middle of the right edge, leaving the full left and bottom edges.
 * dispatchDraw rebuilds the path from the current size on each pass, clips to it, draws the
 * children without a fill, then records its area in the static clipRegion.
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

public class LeftLayout3_18 extends RelativeLayout {

    public Path clipPath;
    /**
     * Static; it holds the last drawn instance's area.
     */
    public static Region clipRegion;

    public LeftLayout3_18(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout3_18(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout3_18(Context context, AttributeSet attrs, int defStyle) {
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

        int halfWidth = (getWidth() / 2);
        int quarterWidth = (getWidth() / 4);
        // getHeight() / 2 divides as ints before widening, so height 301 gives 150.0.
        float halfHeight = (getHeight() / 2);
        int quarterHeight = (getHeight() / 4);

        float endOfWidth = (float) getWidth();
        float endOfHeight = (float) getHeight();

        // With width 400, height 300 and padding 10 the corners are (10,20), (10,290), (395,290)
        // and (395,155).
        path.moveTo(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2);
        path.lineTo(0 + LayoutActivity.ImagePadding, endOfHeight - LayoutActivity.ImagePadding);
        path.lineTo(endOfWidth - LayoutActivity.ImagePadding / 2, endOfHeight - LayoutActivity.ImagePadding);
        path.lineTo(endOfWidth - LayoutActivity.ImagePadding / 2, halfHeight + LayoutActivity.ImagePadding / 2);
        path.lineTo(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2);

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
        // The region keeps only the path's pixels within its truncated integer bounds.
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }


}
