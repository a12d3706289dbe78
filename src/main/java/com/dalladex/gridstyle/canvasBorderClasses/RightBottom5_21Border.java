/*
 * Outlines a four-sided shape that spans from the right edge across to the left side of the lower
 * half, in the selected color and inset by LayoutActivity.ImagePadding, and then draws the
 * children over it.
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

public class RightBottom5_21Border extends RelativeLayout {

    public Paint borderPaint;



    public RightBottom5_21Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightBottom5_21Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightBottom5_21Border(Context context, AttributeSet attrs, int defStyle) {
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


        // The 8-pixel stroke is centred on each line, so 4 pixels fall on each side of every edge
        // computed below.
        this.borderPaint.setStrokeWidth(8);

        int right = getWidth();
        int bottom = getHeight();

        int t = LayoutActivity.ImagePadding;

        float aW = getWidth() / 2;

        int aW1 = getWidth() / 4;

        float aH = getHeight() / 2;

        float aH1 = getHeight() / 4;

        // For 400 by 400 with t 10 the corners are (390,110), (390,390), (210,390) and (10,300).
        // The left corner's y, aH + aH1, carries no t inset.
        canvas.drawLine(right - t, aH1 + t, right - t, bottom - t, borderPaint);
        canvas.drawLine(right - t, bottom - t, aW + t, bottom - t, borderPaint);
        canvas.drawLine(aW + t, bottom - t, t, aH + aH1, borderPaint);
        canvas.drawLine(t, aH + aH1, right - t, aH1 + t, borderPaint);
        canvas.drawLine(right - t,
                aH1 + t, right - t, aH1 + t, borderPaint);

        // Border first, children second, so child views cover the outline where they overlap.
        super.dispatchDraw(canvas);

        canvas.restore();
    }

}
