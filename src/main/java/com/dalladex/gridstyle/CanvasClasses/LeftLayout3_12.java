/*
 * Clips a RelativeLayout and its children to a padded right triangle in the top-left corner, whose
 * hypotenuse runs from near the top-right to near the bottom-left. dispatchDraw rebuilds the
 * triangle from the current size each pass, clips to it, draws the children with no background
 * fill, then stores its area in the static clipRegion shared by all instances.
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

public class LeftLayout3_12 extends RelativeLayout {

    public Path clipPath;
    public static Region clipRegion;

    public LeftLayout3_12(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout3_12(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout3_12(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();

        // The software layer lets the path clip render in software.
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

        // Top and left edges sit ImagePadding in, while the far ends stop twice the padding short;
        // with width 400, height 300 and padding 10 the corners are (10,10), (380,10) and
        // (10,280).
        path.moveTo(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);
        path.lineTo(endOfWidth - LayoutActivity.ImagePadding * 2, 0 + LayoutActivity.ImagePadding);
        path.lineTo(0 + LayoutActivity.ImagePadding, endOfHeight - LayoutActivity.ImagePadding * 2);
        path.lineTo(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);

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
        // The region's bounding clip comes from the path bounds truncated to ints, e.g. 10,10 to
        // 380,280 in that example.
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }


}
