/*
 * Draws a right-triangle outline, with the right angle at the bottom-right, behind the children of
 * a RelativeLayout. Each dispatchDraw call gets a Paint from CanvasPaint.createSavedPaint and
 * styles it as an anti-aliased stroke of width 8 in SlideApplication.selctedColor. It then draws
 * three lines inset by LayoutActivity.ImagePadding, lets the layout draw its children and restores
 * the canvas. Color and padding are static values read again on every draw.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.LayoutActivity;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class RightTriangleLayoutBorder extends RelativeLayout {

    /**
     * Replaced by a freshly styled Paint at the start of every dispatchDraw, so settings made on
     * it from outside do not last past the next draw.
     */
    public Paint paint;

    public RightTriangleLayoutBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleLayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightTriangleLayoutBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        context.getResources().getDisplayMetrics();
        // A software layer makes this view and its children render through the software pipeline
        // into an offscreen bitmap.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        paint = CanvasPaint.createSavedPaint(canvas);
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);

        int canvasWidth = getWidth() / 2;
        int viewFourth = getWidth() / 4;
        int canvasHeight = getHeight() / 2;
        int viewFourthHieight = getHeight() / 4;
        int width = getWidth();
        int height = getHeight();

        // Right edge at x = width - padding. For a 400x300 view with padding 20 it runs from
        // (380,20) down to (380,290), because the bottom is inset by only half the padding.
        canvas.drawLine(width - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, width - LayoutActivity.ImagePadding, height - LayoutActivity.ImagePadding / 2, paint);

        // Bottom edge; in the same example it goes from (380,290) to (10,290).
        canvas.drawLine(width - LayoutActivity.ImagePadding, height - LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding / 2, height - LayoutActivity.ImagePadding / 2, paint);

        // Hypotenuse from the bottom-left point back to the top of the right edge, closing the
        // triangle.
        canvas.drawLine(0 + LayoutActivity.ImagePadding / 2, height - LayoutActivity.ImagePadding / 2, width - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, paint);

        // Children are drawn after the border lines, so any child that overlaps the border covers
        // it.
        super.dispatchDraw(canvas);
        // Undoes the most recent canvas save. This method makes no direct save call, so the save
        // it pairs with has to come from before this point.
        canvas.restore();
    }
}
