/*
 * Outlines a tilted four-sided shape in the upper right of the view, in the selected color, with
 * corners placed at fractions of the view's width and height and partly inset by
 * LayoutActivity.ImagePadding; the children are drawn over it.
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

public class Right8_20Border extends RelativeLayout {

    public Paint borderPaint;



    public Right8_20Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Right8_20Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Right8_20Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        this.borderPaint = CanvasPaint.createSavedPaint(canvas);

        // Read from the static SlideApplication.selctedColor on each draw, so a new color shows at
        // the next redraw.
        this.borderPaint.setColor(SlideApplication.selctedColor);

        this.borderPaint.setAntiAlias(true);

        this.borderPaint.setDither(true);




        this.borderPaint.setStyle(Paint.Style.STROKE);


        this.borderPaint.setStrokeWidth(8);

        int t = LayoutActivity.ImagePadding;

        float aW = getWidth() / 2;

        // getWidth() / 4 truncates in int, but aW1/2 and aH1/2 below then divide as floats, so a
        // 410-wide view gives aW1 102.0 and aW1/2 51.0.
        float aW1 = getWidth() / 4;

        float aH = getHeight() / 2;

        float aH1 = getHeight() / 4;

        int right = getWidth();
        int bottom = getHeight();


        // For 400 by 400 with t 10 the corners are (250,60), (390,100), (350,240) and (210,200),
        // walked in that order and closed back at (250,60).
        canvas.drawLine(aW + (aW1/2), (aH1 /2)+t, right - t, aH1, borderPaint);
        canvas.drawLine(right - t, aH1, right - (aW1/2), aH + (aH1/2)-t, borderPaint);
        canvas.drawLine(right - (aW1/2), aH + (aH1/2)-t, aW + t, aH, borderPaint);
        canvas.drawLine(aW + t, aH, aW + (aW1/2), (aH1 /2)+t, borderPaint);
        canvas.drawLine(aW + (aW1/2), (aH1 /2)+t, aW + (aW1/2), (aH1 /2)+t, borderPaint);

        // Children are drawn after the outline and cover it where they overlap.
        super.dispatchDraw(canvas);

        canvas.restore();
    }

}
