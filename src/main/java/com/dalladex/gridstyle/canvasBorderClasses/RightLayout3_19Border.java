/*
 * Outlines a four-sided shape whose top and right sides follow the view's edges and whose lower
 * side slants from the bottom-right corner up to the left edge at mid-height, in the selected
 * color, then draws the children over it.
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

public class RightLayout3_19Border extends RelativeLayout {

    public Paint borderPaint;



    public RightLayout3_19Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout3_19Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout3_19Border(Context context, AttributeSet attrs, int defStyle) {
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

        int top = 0;
        int right = getWidth();
        int bottom = getHeight();

        int t = LayoutActivity.ImagePadding;

        int aW = getWidth() / 2;

        int aW1 = getWidth() / 4;

        // The int division happens before the float is stored, so a 401-high view gives aH 200.0;
        // t/2 is int too.
        float aH = getHeight() / 2;

        int aH1 = getHeight() / 4;

        // For 400 by 400 with t 10 the corners are (0,10), (390,10), (390,390) and (0,195).
        canvas.drawLine(0, top + t, right - t, top + t, this.borderPaint);
        canvas.drawLine(right - t, top + t, right - t, bottom - t, this.borderPaint);
        // x 0 carries no t inset, so half of the 8-pixel stroke on the left side lies outside the
        // view's width.
        canvas.drawLine(right - t, bottom - t, 0, aH - (t/2), this.borderPaint);
        canvas.drawLine(0, aH - (t/2), 0, top + t, this.borderPaint);

        // Children paint after the outline and cover it where they overlap.
        super.dispatchDraw(canvas);

        canvas.restore();
    }

}
