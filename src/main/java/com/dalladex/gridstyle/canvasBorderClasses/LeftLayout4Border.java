/*
 * Strokes a closed staircase outline in the shared selected colour over a RelativeLayout, with no
 * padding. Two steps are cut from the lower right, with corners at thirds of the width and height,
 * and the rest follows the view's top and left edges. The children draw after the lines, so they
 * cover the border where they overlap.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class LeftLayout4Border extends RelativeLayout {
    public Paint strokePaint;
    public LeftLayout4Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout4Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout4Border(Context context, AttributeSet attrs, int defStyle) {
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

        // The halves are rounded down to whole pixels before becoming floats. With width 300 and
        // height 600, the points are (300,0), (300,200), (200,200), (200,400), (100,400),
        // (100,600), (0,600) and (0,0).
        float x = (getWidth()/2);
        int y = (getWidth()/4);
        float w = (getHeight()/2);
        int h = (getHeight()/4);
        int right = getWidth();
        int bottom = getHeight();

        canvas.drawLine(right,0,right,w-w/3,strokePaint);
        canvas.drawLine(right,w-w/3,x+x/3,w-w/3,strokePaint);
        canvas.drawLine(x+x/3,w-w/3,x+x/3, w+w/3,strokePaint);
        canvas.drawLine(x+x/3,w+w/3,x-x/3,w+w/3,strokePaint);
        canvas.drawLine(x-x/3,w+w/3, x-x/3,bottom,strokePaint);
        canvas.drawLine(x-x/3,bottom,0,bottom,strokePaint);
        canvas.drawLine(0,bottom,0,0,strokePaint);
        canvas.drawLine(0,0,right,0,strokePaint);




        super.dispatchDraw(canvas);
        // Each restore() must match an earlier save of this canvas made in the same draw.
        canvas.restore();


    }

}
