/*
 * A RelativeLayout that strokes a tilted four-sided outline, scaled to its current size, in the
 * shared selected color each time it draws. Every constructor ends in init, which moves the view
 * onto a software layer. dispatchDraw rebuilds the paint, derives half and quarter sizes from the
 * view's width and height, and draws the closed outline. It then hands off to the default child
 * drawing.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.LayoutActivity;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class Bottom2_21Border extends RelativeLayout {
    public Paint paint;
    public Bottom2_21Border(Context context) {
        super(context);
        init(context, null, 0);
    }
    public Bottom2_21Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public Bottom2_21Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }
    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE,
                null);
    }
    @Override
    public void dispatchDraw(Canvas canvas) {
        paint = CanvasPaint.createSavedPaint(canvas);
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        // These divide as ints before widening to float, so a width of 402 still gives 201 and
        // 100.
        float wdt = (getWidth()/2);
        float width = (getWidth()/4);
        int hgt = (getHeight()/2);
        float height = (getHeight()/4);

        // outline of this cell, inset by the image padding
        canvas.drawLine((0+width/2)+LayoutActivity.ImagePadding,((height/2)+0)+LayoutActivity.ImagePadding, (wdt+width/2)-LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding, paint);
        // For a 400 by 300 view with padding P the corners are (50+P, 37.5+P), (250-P, P), (350-P,
        // 262.5-P) and (150+P, 300-P), each pulled inward by P.
        canvas.drawLine((wdt+width/2)-LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding, (getWidth()-width/2)-LayoutActivity.ImagePadding,((getHeight()-height/2))-LayoutActivity.ImagePadding, paint);
        canvas.drawLine((getWidth()-width/2)-LayoutActivity.ImagePadding,((getHeight()-height/2))-LayoutActivity.ImagePadding, (wdt-width/2)+LayoutActivity.ImagePadding,getHeight()-LayoutActivity.ImagePadding, paint);
        canvas.drawLine((wdt-width/2)+LayoutActivity.ImagePadding,getHeight()-LayoutActivity.ImagePadding, (0+width/2)+LayoutActivity.ImagePadding,((height/2)+0)+LayoutActivity.ImagePadding, paint);
        canvas.drawLine((0+width/2)+LayoutActivity.ImagePadding,((height/2)+0)+LayoutActivity.ImagePadding, (0+width/2)+LayoutActivity.ImagePadding,((height/2)+0)+LayoutActivity.ImagePadding, paint);
        // Children are drawn after the outline, so they cover it wherever they overlap.
        super.dispatchDraw(canvas);
        // Canvas.restore pops the latest saved state; no save call appears in this method other
        // than through createSavedPaint.
        canvas.restore();
    }
}
