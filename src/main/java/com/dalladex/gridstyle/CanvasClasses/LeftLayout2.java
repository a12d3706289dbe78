/*
 * Clips a RelativeLayout and its children to a four-sided shape inset by
 * LayoutActivity.ImagePadding, tall on the left and narrowing to the middle third of the right
 * edge. dispatchDraw rebuilds the path from the current size on each pass, clips the canvas, draws
 * the children without a fill, then records the path's area in the static clipRegion.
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

public class LeftLayout2 extends RelativeLayout {

    public Path clipPath;
    /**
     * Shared by every instance; after each draw it holds only the most recently drawn shape.
     */
    public static Region clipRegion;

    public LeftLayout2(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout2(Context context, AttributeSet attrs, int defStyle) {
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
        // Height is halved as an int before widening; halfHeight / 3 then divides as float.
        float halfHeight = (getHeight() / 2);
        int quarterHeight = (getHeight() / 4);

        float endOfWidth = (float) getWidth();
        float endOfHeight = (float) getHeight();

        // With width 400, height 300 and padding 10 the corners are (10,20), (10,280), (395,195)
        // and (395,105).
        path.moveTo(LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2);
        path.lineTo(0 + LayoutActivity.ImagePadding, endOfHeight - LayoutActivity.ImagePadding * 2);
        path.lineTo(endOfWidth - LayoutActivity.ImagePadding / 2, halfHeight + halfHeight / 3 - LayoutActivity.ImagePadding / 2);
        path.lineTo(endOfWidth - LayoutActivity.ImagePadding / 2, halfHeight - halfHeight / 3 + LayoutActivity.ImagePadding / 2);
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
        // Bounds are truncated to ints and used as setPath's clip, so the region covers just the
        // pixels inside the path.
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }


}
