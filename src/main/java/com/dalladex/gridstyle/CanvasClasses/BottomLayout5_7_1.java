/*
 * Draws its children inside a trapezoid and paints that trapezoid with SlideApplication.color
 * first. The base of the trapezoid is the full bottom edge, and its top edge covers the middle
 * third of the width. Each dispatchDraw rebuilds the outline from the current size through shape()
 * and clips the canvas to it. It then fills the clipped area, lets RelativeLayout draw the
 * children inside the same clip, and saves the outline as a Region in the static field r. Because
 * r is static, whichever instance drew last sets it for every instance of the class.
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

public class BottomLayout5_7_1 extends RelativeLayout {
    /**
     * Outline used by the latest draw; replaced on every dispatchDraw, so it matches the size at
     * that moment.
     */
    public Path clipPath;
    /**
     * Null until some instance has drawn once, then holds the area of the most recent outline.
     */
    public static Region r;

    public BottomLayout5_7_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BottomLayout5_7_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BottomLayout5_7_1(Context context, AttributeSet attrs, int defStyle) {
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
     * Reads getWidth() and getHeight() on each call; at zero width and height every point
     * collapses, the path holds no area and the clip leaves nothing to draw.
     */
    private Path shape() {
        Path clipPath = new Path();

        // getWidth() / 2 is integer division done before widening to float, so a width of 301
        // gives 150, the same as 300.
        float pw2 = getWidth() / 2;

        //Getting Width and height for this layout
        int layoutWidth = getWidth();
        int layoutHeight = getHeight();
        int quarterLayoutWidth = layoutWidth / 4;
        int halfLayoutHeight = layoutHeight / 2;
        int quarterLayoutHeight = layoutHeight / 4;

        float bottomLineY = (float) layoutHeight;
        float bottomLeftX = 0;

        //Left Corner
        //Top Line
        float topLeftY = 0;
        // Example for a 300 by 200 view: pw2 is 150 and pw2 / 3 is 50, so the top edge runs from x
        // 100 to x 200 at y 0, while the base spans 0 to 300 at y 200.
        float topLeftX = pw2 - (pw2 / 3);


        //Right Corner
        //Top Line
        float topRightY = 0;
        float topRightX = pw2 + (pw2 / 3);

        //Bottom Right Corner
        //Right Line
        float bottomRightY = bottomLineY;
        float bottomRightX = (float) layoutWidth;

        // Visits bottom-left, top-left, top-right and bottom-right, then returns to the start,
        // giving a closed convex outline.
        clipPath.moveTo(bottomLeftX, bottomLineY);
        clipPath.lineTo(topLeftX,topLeftY);
        clipPath.lineTo(topRightX,topRightY);
        clipPath.lineTo(bottomRightX,bottomRightY);
        clipPath.lineTo(bottomLeftX, bottomLineY);


        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());

        // The clip comes before the fill and before the children, so both stay inside the
        // trapezoid.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Colors only the clipped trapezoid; the children are painted afterwards, on top of it.
        canvas.drawColor(SlideApplication.color);



        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        // Exact bounds of the outline; for the 300 by 200 example they are 0, 0, 300, 200.
        clipPath.computeBounds(bounds, true);

        r = null;
        r = new Region();
        // The region is the outline's area, limited to its bounding rectangle cut to whole pixels.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }

}
