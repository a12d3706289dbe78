/*
 * Draws its children inside a six-sided band that runs diagonally from the top-right corner to the
 * bottom-left corner. LayoutActivity.ImagePadding pulls every edge inward, and no fill color is
 * drawn. One slanted side of the band joins the top middle to the left middle; the other joins the
 * right middle to the bottom middle. Each dispatchDraw rebuilds the outline from the current size,
 * clips to it and draws the children through RelativeLayout. It then stores the outline as a
 * Region in the static field r, which the last instance to draw overwrites for the class.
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

public class Cross3_2 extends RelativeLayout {

    public Path clipPath;
    /**
     * Null until some instance has drawn; shared by every instance.
     */
    public static Region r;
    private static final float CORNER_RADIUS = 180;

    public Cross3_2(Context context) {

        super(context);
        init(context, null, 0);
    }

    public Cross3_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Cross3_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Each constructor ends here, so every instance renders into a software layer.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        Resources resources = context.getResources();
        DisplayMetrics mDisplayMetrics = resources.getDisplayMetrics();

        // Software layer so that path clipping works
        setLayerType(LAYER_TYPE_SOFTWARE,
                null);
    }

    private Path shape() {
        Path clipPath = new Path();

        // getWidth() / 2 is integer division done before widening to float, so a width of 301
        // gives 150.0.
        float halfLayoutWidth = getWidth() / 2;
        int quarterLayoutWidth = getWidth() / 4;
        float halfLayoutHeight = getHeight() / 2;
        int quarterLayoutHeight = getHeight() / 4;

        float layoutWidth = getWidth();
        float layoutHeight = getHeight();


        float topLeftY = 0;

        float topRightY = 0;
        float topRightX = layoutWidth;

        float bottomLeftX = 0;
        float bottomLeftY = layoutHeight;

        // Example for a 300 by 200 view with padding 10: (155,10), (290,10), (290,95), (145,190),
        // (10,190), (10,105). The midline points move half the padding off the midlines, in one
        // direction on the top and right and in the other on the bottom and left.
        clipPath.moveTo(halfLayoutWidth+(LayoutActivity.ImagePadding/2), topLeftY+LayoutActivity.ImagePadding);
        clipPath.lineTo(topRightX-LayoutActivity.ImagePadding, topRightY+LayoutActivity.ImagePadding);
        clipPath.lineTo(topRightX-LayoutActivity.ImagePadding, topRightY+halfLayoutHeight-(LayoutActivity.ImagePadding/2));
        clipPath.lineTo(halfLayoutWidth-(LayoutActivity.ImagePadding/2), bottomLeftY-LayoutActivity.ImagePadding);
        clipPath.lineTo(bottomLeftX+LayoutActivity.ImagePadding, bottomLeftY-LayoutActivity.ImagePadding);
        clipPath.lineTo(bottomLeftX+LayoutActivity.ImagePadding, topLeftY+halfLayoutHeight+(LayoutActivity.ImagePadding/2));
        clipPath.lineTo(halfLayoutWidth+(LayoutActivity.ImagePadding/2), topLeftY+LayoutActivity.ImagePadding);

        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());

        // Clipping before super.dispatchDraw keeps every child inside the band.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        // For the example the bounds are 10, 10, 290, 190.
        clipPath.computeBounds(bounds, true);

        r = null;
        r = new Region();
        // Region of the padded band, limited to its whole-pixel bounding rectangle.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }

}
