/*
 * Draws a closed four-sided outline in the shared selected colour over a RelativeLayout. Its
 * corners are fractions of the view's size, inset by LayoutActivity.ImagePadding. Each draw
 * rebuilds the paint, strokes the edges, and only then lets the children draw over them.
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

public class Left8_20Border extends RelativeLayout {
    public Paint strokePaint;
    public Left8_20Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left8_20Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left8_20Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE,null);

    }
    @Override
    public void dispatchDraw(Canvas canvas) {

        // The paint is rebuilt on every draw, so a change to SlideApplication.selctedColor shows
        // up on the next redraw.
        strokePaint  = CanvasPaint.createSavedPaint(canvas);
        strokePaint.setColor(SlideApplication.selctedColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8);

        // The halving and quartering are done on ints before widening to float, so a width of 401
        // gives x = 200, not 200.5.
        float x = (getWidth()/2);
        float y = (getWidth()/4);
        float w = (getHeight()/2);
        float h = (getHeight()/4);
        int right = getWidth();
        float bottom = getHeight();

        // With width 400, height 800 and zero padding, the four edges run (0,600) to (50,300) to
        // (200,400) to (150,700) and back to (0,600).
        canvas.drawLine(0+ LayoutActivity.ImagePadding,h+w,y/2,h/2+h+LayoutActivity.ImagePadding,strokePaint);

        canvas.drawLine(y/2, h/2+h+LayoutActivity.ImagePadding, x-LayoutActivity.ImagePadding, w, strokePaint);

        canvas.drawLine(x - LayoutActivity.ImagePadding, w, y/2+y, bottom-h/2-  LayoutActivity.ImagePadding , strokePaint);

        canvas.drawLine(y/2+y , bottom-h/2- LayoutActivity.ImagePadding, 0+LayoutActivity.ImagePadding, h+w, strokePaint);

        canvas.drawLine(0+ LayoutActivity.ImagePadding, h+w, 0+ LayoutActivity.ImagePadding, h+w, strokePaint);

        super.dispatchDraw(canvas);
        canvas.restore();


    }

}
