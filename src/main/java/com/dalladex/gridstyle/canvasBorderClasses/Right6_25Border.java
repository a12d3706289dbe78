/*
 * Outlines a four-sided region in the lower right of the view in the selected color, with its
 * corners set by halves and quarters of the width and height and inset by
 * LayoutActivity.ImagePadding, then lets the children draw on top.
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

public class Right6_25Border extends RelativeLayout {

    public Paint borderPaint;



    public Right6_25Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Right6_25Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Right6_25Border(Context context, AttributeSet attrs, int defStyle) {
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

        // The division runs on ints before the float is assigned, so a 401-wide view gives 200.0
        // here, not 200.5.
        float aW = getWidth() / 2;

        float aW1 = getWidth() / 4;

        float aH = getHeight() / 2;

        float aH1 = getHeight() / 4;

        // For 400 by 400 with t 10 the path goes (200,210), (390,110), (390,390), (310,390) and
        // back to (200,210). Only the first corner's x carries no t inset.
        canvas.drawLine(aW, aH + t, right - t, aH1 + t, borderPaint);
        canvas.drawLine(right - t, aH1 + t, right - t, bottom - t, borderPaint);
        canvas.drawLine(right - t, bottom - t, aW + aW1 + t, bottom - t, borderPaint);
        canvas.drawLine(aW + aW1 + t, bottom - t, aW, aH + t, borderPaint);
        canvas.drawLine(aW, aH + t, aW, aH + t, borderPaint);

        // Children are drawn after the border, so they cover it where they overlap.
        super.dispatchDraw(canvas);

        // Android treats a restore without a matching save on this canvas as an error, so the save
        // count must stay balanced if this pairing is changed.
        canvas.restore();
    }

}
