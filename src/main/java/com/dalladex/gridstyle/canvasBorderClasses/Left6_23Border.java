/*
 * Strokes a diamond-shaped quadrilateral in the left half of the view in the shared selection
 * colour, centred on mid-height. Its left and right points sit at the left edge and at half width.
 * Its top and bottom points sit at quarter width near quarter and three-quarter height.
 * LayoutActivity.ImagePadding pulls the left and right points inward and the top and bottom points
 * toward the centre.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.LayoutActivity;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class Left6_23Border extends RelativeLayout {

    /**
     * Reassigned on each draw pass and null before the first one.
     */
    public Paint borderPaint;

    public Left6_23Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left6_23Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left6_23Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs,
                      int defStyle) {

        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        int x = getWidth() / 2;
        int x1 = getWidth() / 4;
        int y = getHeight() / 2;
        int y1 = getHeight() / 4;
        float W = (float) getWidth();
        float H = (float) getHeight() ;

        borderPaint = CanvasPaint.createSavedPaint(canvas);
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);

        // For a 400×300 view with padding 10 the vertices are visited as (10,150) → (100,85) →
        // (190,150) → (100,215) and back to (10,150).
        canvas.drawLine(0+ LayoutActivity.ImagePadding, y, x1 , y1+ LayoutActivity.ImagePadding, borderPaint);

        // The top and bottom vertices use x1 with no horizontal inset, so the shape is symmetric
        // about x1 only when x is exactly 2·x1. A width of 402 gives x = 201 and x1 = 100, which
        // breaks this by one pixel.
        canvas.drawLine(x1, y1+ LayoutActivity.ImagePadding, x - LayoutActivity.ImagePadding, y, borderPaint);

        canvas.drawLine(x - LayoutActivity.ImagePadding, y, x1, y+y1 - LayoutActivity.ImagePadding, borderPaint);

        // The last edge returns from the bottom vertex to the padded left point at mid-height,
        // closing the diamond.
        canvas.drawLine(x1, y+y1- LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, y , borderPaint);

        canvas.drawLine(0+ LayoutActivity.ImagePadding, y , 0+ LayoutActivity.ImagePadding, y, borderPaint);
        // Children are drawn after the diamond and cover any part of it they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
