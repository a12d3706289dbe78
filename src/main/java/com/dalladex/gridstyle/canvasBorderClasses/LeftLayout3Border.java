/*
 * Strokes a closed seven-sided outline in the shared selected colour over a RelativeLayout, with
 * no padding. It runs along the top to a third of the width, down to a third of the height, across
 * to two thirds of the width, and diagonally to the right edge at two thirds of the height. It
 * then goes down, along the bottom and up the left edge.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class LeftLayout3Border extends RelativeLayout {
    public Paint strokePaint;
    public LeftLayout3Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout3Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout3Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE,null);

    }
    @Override
    public void dispatchDraw(Canvas canvas) {

        strokePaint  = CanvasPaint.createSavedPaint(canvas);
        strokePaint.setColor(SlideApplication.selctedColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8);

        float x = (getWidth()/2);
        int y = (getWidth()/4);
        float w = (getHeight()/2);
        int h = (getHeight()/4);
        int right = getWidth();
        int bottom = getHeight();

        // The lines lie on the view's edges, so half of the 8-pixel stroke falls outside the 0 to
        // width and 0 to height range. With width 300 and height 600, the points are (0,0),
        // (100,0), (100,200), (200,200), (300,400), (300,600) and (0,600).
        canvas.drawLine(0, 0, x-x/3, 0, strokePaint);
        canvas.drawLine(x-x/3, 0 , x-x/3,w -w/3, strokePaint);
        canvas.drawLine(x-x/3,w-w/3,x+x/3,w-w/3,strokePaint);
        canvas.drawLine(x+x/3,w-w/3,right, w+w/3,strokePaint);
        canvas.drawLine(right,w+w/3,right,bottom,strokePaint);
        canvas.drawLine(right,bottom,0,bottom,strokePaint);
        canvas.drawLine(0,bottom,0,0,strokePaint);

        super.dispatchDraw(canvas);
        canvas.restore();


    }

}
