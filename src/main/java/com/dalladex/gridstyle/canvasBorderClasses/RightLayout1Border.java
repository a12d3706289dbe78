/*
 * Outlines an L-shaped region made of the right half of the view at full height plus the bottom
 * quarter across the whole width, in the selected color and with no padding inset, then draws the
 * children over it.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class RightLayout1Border extends RelativeLayout {

    public Paint borderPaint;



    public RightLayout1Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout1Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout1Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        // Taken from CanvasPaint on each draw and then set to an 8-pixel anti-aliased stroke in
        // the selected color.
        this.borderPaint = CanvasPaint.createSavedPaint(canvas);

        this.borderPaint.setColor(SlideApplication.selctedColor);

        this.borderPaint.setAntiAlias(true);

        this.borderPaint.setDither(true);




        this.borderPaint.setStyle(Paint.Style.STROKE);


        this.borderPaint.setStrokeWidth(8);

        // The edges sit on the view's own bounds rather than being inset, so half of the centred
        // stroke on the outer edges lies outside the 0..width by 0..height area.
        int left = 0;
        int top = 0;
        int right = getWidth();
        int bottom = getHeight();

        int aW = getWidth() / 2;

        int aW1 = getWidth() / 4;

        int aH = getHeight() / 2;

        int aH1 = getHeight() / 4;

        // For 400 by 400 the six corners are (200,0), (200,300), (0,300), (0,400), (400,400) and
        // (400,0), and the last line closes back to (200,0).
        canvas.drawLine(aW,top,aW , aH + aH1, this.borderPaint);
        canvas.drawLine(aW,aH + aH1,left , aH + aH1, this.borderPaint);
        canvas.drawLine(left,aH + aH1,left , bottom, this.borderPaint);
        canvas.drawLine(left,bottom,right , bottom, this.borderPaint);
        canvas.drawLine(right,bottom,right , top, this.borderPaint);
        canvas.drawLine(right,top,aW , top, this.borderPaint);

        super.dispatchDraw(canvas);

        canvas.restore();
    }

}
