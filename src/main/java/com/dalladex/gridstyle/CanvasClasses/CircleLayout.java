/*
 * Draws its children inside a circle centered on the canvas, with the radius shrunk by
 * LayoutActivity.ImagePadding. Each dispatchDraw builds the circle from the canvas size and clips
 * to it. It then lets RelativeLayout draw the children and stores the circle as a Region in the
 * static field r. The last instance to draw sets r for the whole class.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.LayoutActivity;

public class CircleLayout extends RelativeLayout {

    public Path clipPath;
    /**
     * Null until any instance has drawn; holds the circle of the latest draw.
     */
    public static Region r;


    public CircleLayout(Context context) {
        super(context);
        Paint p = new Paint();
        init(context, null, 0);
    }

    public CircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint p = new Paint();
        init(context, attrs, 0);
    }

    public CircleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Paint p = new Paint();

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

    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.save();

        // The center comes from the canvas size, not from getWidth() and getHeight().
        int circleCenterX = (int) (canvas.getWidth() / 2);
        int circleCenterY = (int) (canvas.getHeight() / 2);
        // Averages the two half-sizes minus the padding; the int cast applies to the sum, and
        // integer division then halves it. A 300 by 200 canvas with padding 10 gives (90 + 140) /
        // 2 = 115, so the circle reaches past the top and bottom edges, where the canvas cuts it.
        int circleCornerAdjustmentSize = (int) ((circleCenterY - LayoutActivity.ImagePadding) + (circleCenterX - LayoutActivity.ImagePadding)) / 2;

        clipPath = new Path();
        clipPath.addCircle(circleCenterX, circleCenterY, circleCornerAdjustmentSize, Path.Direction.CW);

        // Clipping before super.dispatchDraw confines every child to the circle.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        // Bounds of the whole circle, so for the example they run from y -15 to 215, beyond the
        // canvas.
        clipPath.computeBounds(bounds, true);

        r = null;
        r = new Region();
        // Region of the full circle within those bounds, including any part that lies outside the
        // canvas.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));

    }
}
