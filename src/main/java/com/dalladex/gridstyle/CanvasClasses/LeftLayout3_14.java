/*
 * Clips a RelativeLayout and its children to a padded right triangle in the bottom-left corner,
 * with its hypotenuse running from near the top-left down to near the bottom-right. On every
 * dispatchDraw the triangle is rebuilt from the current size, the canvas is clipped to it, the
 * children are drawn without a fill, and its area replaces the static clipRegion.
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

public class LeftLayout3_14 extends RelativeLayout {

    public Path clipPath;
    /**
     * Shared by all instances; the last drawn wins.
     */
    public static Region clipRegion;

    public LeftLayout3_14(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout3_14(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout3_14(Context context, AttributeSet attrs, int defStyle) {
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
        int halfHeight = (getHeight() / 2);
        int quarterHeight = (getHeight() / 4);

        float endOfWidth = (float) getWidth();
        float endOfHeight = (float) getHeight();

        // The top vertex is inset twice the padding from the top, the others one padding; with
        // width 400, height 300 and padding 10 the corners are (10,20), (390,290) and (10,290).
        path.moveTo(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2);
        path.lineTo(endOfWidth - LayoutActivity.ImagePadding, endOfHeight - LayoutActivity.ImagePadding);
        path.lineTo(0 + LayoutActivity.ImagePadding, endOfHeight - LayoutActivity.ImagePadding);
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
        // Integer bounds truncated from the path limit setPath, so the region covers just the
        // triangle.
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }


}
