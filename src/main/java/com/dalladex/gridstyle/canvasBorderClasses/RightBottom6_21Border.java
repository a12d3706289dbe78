/*
 * Outlines a five-sided shape inside the lower-right quarter of the view in the selected color,
 * with corners at halves and quarters of the width and height partly inset by
 * LayoutActivity.ImagePadding, and then draws the children over it.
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

public class RightBottom6_21Border extends RelativeLayout {

    public Paint borderPaint;



    public RightBottom6_21Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightBottom6_21Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightBottom6_21Border(Context context, AttributeSet attrs, int defStyle) {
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

        this.borderPaint.setColor(SlideApplication.selctedColor);

        this.borderPaint.setAntiAlias(true);

        this.borderPaint.setDither(true);




        this.borderPaint.setStyle(Paint.Style.STROKE);


        this.borderPaint.setStrokeWidth(8);

        int right = getWidth();
        int bottom = getHeight();

        int t = LayoutActivity.ImagePadding;

        // Int division runs first, so an odd width or height loses its half pixel before the float
        // is stored.
        float aW = getWidth() / 2;

        float aW1 = getWidth() / 4;

        float aH = getHeight() / 2;

        float aH1 = getHeight() / 4;

        // For 400 by 400 with t 10 the path is (300,210), (390,310), (390,390), (310,390),
        // (210,300) and back to (300,210) on the fifth line.
        canvas.drawLine(aW + aW1, aH + t, right - t, aH + aH1 + t, borderPaint);
        canvas.drawLine(right - t, aH1 + aH + t, right - t, bottom - t, borderPaint);
        canvas.drawLine(right - t, bottom - t, aW + aW1 + t, bottom - t, borderPaint);
        canvas.drawLine(aW + aW1 + t, bottom - t, aW + t, aH + aH1, borderPaint);
        canvas.drawLine(aW + t, aH + aH1, aW + aW1,
                aH + t, borderPaint);

        canvas.drawLine(aW + aW1,
                aH + t, aW + aW1,
                aH + t, borderPaint);

        // Runs after the outline, so children paint over it where they overlap.
        super.dispatchDraw(canvas);

        // A restore with no matching save on this canvas is an error in Android, so any change to
        // how the paint and canvas are prepared must keep the save count balanced.
        canvas.restore();
    }

}
