/*
 * Outlines a right triangle in the lower right of the view, with its right angle at the
 * bottom-right corner and its long side running diagonally, in the selected color and inset by
 * LayoutActivity.ImagePadding, then draws the children over it.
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

public class RightLayout3_12Border extends RelativeLayout {

    public Paint borderPaint;



    public RightLayout3_12Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout3_12Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout3_12Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        // Draws this view through a software layer, which the border lines below then use.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        this.borderPaint = CanvasPaint.createSavedPaint(canvas);

        this.borderPaint.setColor(SlideApplication.selctedColor);

        this.borderPaint.setAntiAlias(true);

        this.borderPaint.setDither(true);




        this.borderPaint.setStyle(Paint.Style.STROKE);


        this.borderPaint.setStrokeWidth(8);

        int top = 0;
        int right = getWidth();
        int bottom = getHeight();

        int t = LayoutActivity.ImagePadding;

        int aW = getWidth() / 2;

        int aW1 = getWidth() / 4;

        int aH = getHeight() / 2;

        int aH1 = getHeight() / 4;

        // For 400 by 400 with t 10 the corners are (390,20), (390,390) and (20,390). The top and
        // left corners use 2t, the bottom and right only t.
        canvas.drawLine(right - t, top + (t*2), right - t, bottom - t, borderPaint);
        canvas.drawLine(right - t, bottom - t, (t*2), bottom - t, borderPaint);
        // The diagonal returns to the first corner, closing the triangle.
        canvas.drawLine((t*2), bottom - t, right - t, top + (t*2), borderPaint);

        // Border first, then children, so child views cover it where they overlap.
        super.dispatchDraw(canvas);

        canvas.restore();
    }

}
