/*
 * Outlines a trapezoid whose long side runs down the right edge and whose short side sits at the
 * left edge around the vertical middle, in the selected color and inset using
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

public class RightLayout2Border extends RelativeLayout {

    public Paint borderPaint;



    public RightLayout2Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout2Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout2Border(Context context, AttributeSet attrs, int defStyle) {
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

        // aH is a float, so aH/3 below keeps its fraction. t/2 and t*2 stay int, so an odd t such
        // as 11 gives a t/2 of 5.
        float aH = getHeight() / 2;

        int aH1 = getHeight() / 4;

        // For 400 by 400 with t 10, aH/3 is about 66.67 and the corners are (390,20), (5,138.33),
        // (5,261.67) and (390,380).
        canvas.drawLine(right-t, top+(t*2), (t/2), (aH - (aH/3))  + (t/2), borderPaint);
        canvas.drawLine((t/2), (aH - (aH/3))  + (t/2), (t/2), (aH + (aH/3))  - (t/2) , borderPaint);
        canvas.drawLine((t/2), (aH + (aH/3))  - (t/2), right-t, bottom - (t*2), borderPaint);
        // Closes the right side from the bottom corner back up to the starting one.
        canvas.drawLine(right-t, bottom - (t*2), right-t, top+(t*2), borderPaint);
        canvas.drawLine(right-t,top+(t*2), right-t, top+(t*2), borderPaint);

        // Children follow the border, so they cover it where they overlap.
        super.dispatchDraw(canvas);

        canvas.restore();
    }

}
