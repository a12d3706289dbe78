/*
 * Draws its children inside a triangle whose apex sits at the top middle and whose base lies near
 * the bottom edge. LayoutActivity.ImagePadding pulls every corner inward. No fill color is drawn;
 * only the children appear, cut to the triangle. Each dispatchDraw rebuilds the outline from the
 * current size, clips the canvas to it and draws the children through RelativeLayout. It then
 * stores the outline as a Region in the static field r, which the last instance to draw overwrites
 * for the whole class.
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

public class BottomTriangle extends RelativeLayout {

    /**
     * Outline of the latest draw, rebuilt on every dispatchDraw.
     */
    public Path clipPath;
    /**
     * Null until any instance has drawn once; shared by every instance.
     */
    public static Region r;
    private static final float CORNER_RADIUS = 180;

    public BottomTriangle(Context context)
    {

        super(context);
        init(context, null, 0);
    }

    public BottomTriangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BottomTriangle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Every constructor ends here, so each instance renders into a software layer.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        Resources resources = context.getResources();
        DisplayMetrics mDisplayMetrics = resources.getDisplayMetrics();

        // Software layer so that path clipping works
        setLayerType(LAYER_TYPE_SOFTWARE,
                null);
    }

    /**
     * Reads getWidth(), getHeight() and the padding on each call, so the outline follows size
     * changes.
     */
    private Path shape() {
        Path clipPath = new Path();

        float pw2 = getWidth() / 2;

        int layoutWidth = getWidth();
        int layoutHeight = getHeight();
        int halfLayoutWidth = layoutWidth / 2;
        int quarterLayoutWidth = layoutWidth / 4;
        int halfLayoutHeight = layoutHeight / 2;
        int quarterLayoutHeight = layoutHeight / 4;


        float bottomLineY = (float) layoutHeight;
        float topLeftY = 0;
        // halfLayoutWidth comes from integer division, so a width of 301 still puts the apex at x
        // 150.
        float topLeftX = (float) halfLayoutWidth;

        float bottomRightY = bottomLineY;
        float bottomRightX = (float) layoutWidth;

        float bottomLeftX = 0;

        // Example for a 300 by 200 view with padding 10: the corners are (10,195), apex (150,10)
        // and (290,190). The bottom-left corner is raised by half the padding, the bottom-right
        // corner by the full padding.
        clipPath.moveTo(bottomLeftX + LayoutActivity.ImagePadding, bottomLineY - (LayoutActivity.ImagePadding / 2));
        clipPath.lineTo(topLeftX, topLeftY+LayoutActivity.ImagePadding);
        clipPath.lineTo(bottomRightX - LayoutActivity.ImagePadding, bottomRightY - LayoutActivity.ImagePadding);
        clipPath.lineTo(bottomLeftX + LayoutActivity.ImagePadding, bottomLineY - (LayoutActivity.ImagePadding / 2));
        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());

        // Clipping before super.dispatchDraw keeps every child inside the padded triangle.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);


        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        // For the example the bounds are 10, 10, 290, 195.
        clipPath.computeBounds(bounds, true);

        r = null;
        r = new Region();
        // Region of the padded triangle, limited to its bounding rectangle cut to whole pixels.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }


}
