/*
 * Draws its children inside a circle centered on the canvas, with no padding applied. The radius
 * is the average of the canvas half-width and half-height. Each dispatchDraw builds the circle,
 * clips the canvas to it and lets RelativeLayout draw the children. It then stores the circle as a
 * Region in the static field r, which the last instance to draw overwrites for the whole class.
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


public class CircleLayout1 extends RelativeLayout {

    public Path clipPath;
    /**
     * Null until any instance has drawn; holds the latest circle.
     */
    public static Region r;

    public CircleLayout1(Context context) {
        super(context);
        Paint p = new Paint();
        init(context, null, 0);
    }

    public CircleLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint p = new Paint();
        init(context, attrs, 0);
    }

    public CircleLayout1(Context context, AttributeSet attrs, int defStyle) {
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

        // Center from the canvas size; integer division drops the half pixel on odd sizes.
        int circleCenterX = (int) (canvas.getWidth() / 2);
        int circleCenterY = (int) (canvas.getHeight() / 2);
        // A 300 by 200 canvas gives (150 + 100) / 2 = 125. That exceeds the half-height of 100, so
        // the canvas edge cuts off the top and bottom of the circle while its sides stay 25 pixels
        // in.
        int circleCornerAdjustmentSize = (int) (circleCenterX + circleCenterY) / 2;
        clipPath = new Path();
        clipPath.addCircle(circleCenterX, circleCenterY, circleCornerAdjustmentSize, Path.Direction.CW);

        // Clipping before super.dispatchDraw keeps every child inside the circle.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        // For the example the bounds run from x 25 to 275 and from y -25 to 225.
        clipPath.computeBounds(bounds, true);

        r = null;
        r = new Region();
        // Region of the whole circle within those bounds.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));

    }
}
