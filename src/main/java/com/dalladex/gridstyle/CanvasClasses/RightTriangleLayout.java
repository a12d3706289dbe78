/*
 * Clips the children of a RelativeLayout to a padded right triangle with its right angle at the
 * lower right corner and its long side running from the top right to the bottom left. Each draw
 * rebuilds the outline from the current size and clips the canvas before the children draw. The
 * same outline is then stored as the static clipRegion.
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

public class RightTriangleLayout extends RelativeLayout {
    public Path clipPath;
    public static Region clipRegion;

    public RightTriangleLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

        public RightTriangleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        // Uses a software layer, so the software canvas applies the path clip in dispatchDraw.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path path = new Path();

        //start clock wise
        int xend = getWidth() / 2;
        int xstart = getWidth() / 4;
        int yend = getHeight() / 2;
        int ystart = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();

        path.moveTo(width - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding);
        // The bottom vertices sit half the padding up from the bottom, while the top vertex sits a
        // full padding below the top.
        path.lineTo(width - LayoutActivity.ImagePadding , height - LayoutActivity.ImagePadding / 2);
        // For a 400 by 600 view the vertices are (400 - padding, padding), (400 - padding, 600 -
        // padding / 2) and (padding / 2, 600 - padding / 2).
        path.lineTo(0 + LayoutActivity.ImagePadding / 2, height - LayoutActivity.ImagePadding / 2);
        path.lineTo(width - LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding);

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
        // Because the field is static, drawing any other instance replaces this region.
        clipRegion.setPath(clipPath, new Region((int) boundsRectF.left, (int) boundsRectF.top, (int) boundsRectF.right, (int) boundsRectF.bottom));
    }
}
