/*
 * Draws its children inside the upper-left half of the view, with no padding. This half is a right
 * triangle cut off by the line from the top-right corner to the bottom-left corner. The triangle
 * is filled with SlideApplication.color before the children. Each dispatchDraw rebuilds the
 * outline from the current size, clips to it, fills and draws the children through RelativeLayout.
 * It then saves the outline as a Region in the static field r, overwritten by whichever instance
 * draws last.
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

public class Cross3_1_1 extends RelativeLayout {

    public Path clipPath;
    /**
     * Null until any instance has drawn; one value for the whole class.
     */
    public static Region r;
    private static final float CORNER_RADIUS = 180;

    public Cross3_1_1(Context context) {

        super(context);
        init(context, null, 0);
    }

    public Cross3_1_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Cross3_1_1(Context context, AttributeSet attrs, int defStyle) {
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

    /**
     * Built from getWidth() and getHeight() on every call; at zero size the points coincide and
     * nothing is drawn.
     */
    private Path shape() {
        Path clipPath = new Path();

        int layoutWidth = getWidth();
        int layoutHeight = getHeight();
        int halfLayoutWidth = layoutWidth / 2;
        int quarterLayoutWidth = layoutWidth / 4;
        int halfLayoutHeight = layoutHeight / 2;
        int quarterLayoutHeight = layoutHeight / 4;


        // Example for a 300 by 200 view: the corners are (0,0), (300,0) and (0,200).
        clipPath.moveTo(0, 0);
        clipPath.lineTo(layoutWidth, 0);
        clipPath.lineTo(0 , layoutHeight);
        clipPath.lineTo(0, 0);

        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());

        // The clip comes before the fill and the children so both stay in the triangle.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Colors only the upper-left triangle; the lower-right half is left unpainted.
        canvas.drawColor(SlideApplication.color);


        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        // For the example the bounds are 0, 0, 300, 200.
        clipPath.computeBounds(bounds, true);

        r = null;
        r = new Region();
        // Region of the triangle, limited to its whole-pixel bounding rectangle.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }


}
