/*
 * Draws its children inside a six-sided band that runs diagonally from the top-right corner to the
 * bottom-left corner, with no padding. The band is filled with SlideApplication.color before the
 * children. Each dispatchDraw rebuilds the outline from the current size, clips to it, fills and
 * draws the children through RelativeLayout. It then saves the outline as a Region in the static
 * field r, overwritten by whichever instance draws last.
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

public class Cross3_2_1 extends RelativeLayout {

    public Path clipPath;
    /**
     * Null until any instance has drawn; one value for the class.
     */
    public static Region r;
    private static final float CORNER_RADIUS = 180;

    public Cross3_2_1(Context context) {

        super(context);
        init(context, null, 0);
    }

    public Cross3_2_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Cross3_2_1(Context context, AttributeSet attrs, int defStyle) {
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

        // Integer division before widening, so a width of 301 gives 150.0.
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

        // Example for a 300 by 200 view: (150,0), (300,0), (300,100), (150,200), (0,200), (0,100).
        // This leaves out a top-left and a bottom-right triangle, each 150 wide and 100 tall.
        clipPath.moveTo(halfLayoutWidth, topLeftY);
        clipPath.lineTo(topRightX, topRightY);
        clipPath.lineTo(topRightX, topRightY+halfLayoutHeight);
        clipPath.lineTo(halfLayoutWidth, bottomLeftY);
        clipPath.lineTo(bottomLeftX, bottomLeftY);
        clipPath.lineTo(bottomLeftX, topLeftY+halfLayoutHeight);
        clipPath.lineTo(halfLayoutWidth, topLeftY);

        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());

        // The clip comes before the fill and the children so neither reaches the cut-off corners.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Colors only the band; the two corner triangles stay unpainted.
        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        // For the example the bounds are 0, 0, 300, 200.
        clipPath.computeBounds(bounds, true);

        r = null;
        r = new Region();
        // Region of the band, limited to its whole-pixel bounding rectangle.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }

}
