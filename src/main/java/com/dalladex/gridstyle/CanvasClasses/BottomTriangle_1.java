/*
 * Draws its children inside a triangle that spans the whole view, with the base along the bottom
 * edge and the apex at the top middle. The triangle is filled with SlideApplication.color before
 * the children are drawn. Each dispatchDraw rebuilds the outline from the current size, clips to
 * it, fills and draws the children through RelativeLayout. It then stores the outline as a Region
 * in the static field r, overwritten by whichever instance draws last.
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

public class BottomTriangle_1 extends RelativeLayout {

    /**
     * Outline of the latest draw, replaced each time dispatchDraw runs.
     */
    public Path clipPath;
    /**
     * Null until some instance has drawn; one value for the whole class.
     */
    public static Region r;
    private static final float CORNER_RADIUS = 180;

    public BottomTriangle_1(Context context)
    {

        super(context);
        init(context, null, 0);
    }

    public BottomTriangle_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BottomTriangle_1(Context context, AttributeSet attrs, int defStyle) {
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
     * Builds the triangle from getWidth() and getHeight() on every call; at zero size all three
     * points meet and nothing is drawn.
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
        // Integer division: a width of 301 places the apex at x 150.
        float topLeftX = (float) halfLayoutWidth;

        float bottomRightY = bottomLineY;
        float bottomRightX = (float) layoutWidth;

        float bottomLeftX = 0;

        // Example for a 300 by 200 view: the corners are (0,200), apex (150,0) and (300,200).
        clipPath.moveTo(bottomLeftX, bottomLineY);
        clipPath.lineTo(topLeftX, topLeftY);
        clipPath.lineTo(bottomRightX, bottomRightY);
        clipPath.lineTo(bottomLeftX, bottomLineY);
        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());

        // The clip precedes the fill and the children so neither passes the triangle's edges.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Only the triangle is colored; the two top corner areas stay unpainted.
        canvas.drawColor(SlideApplication.color);


        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        // For the 300 by 200 example the bounds are 0, 0, 300, 200.
        clipPath.computeBounds(bounds, true);

        r = null;
        r = new Region();
        // Region of the triangle, limited to its whole-pixel bounding rectangle.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }


}
