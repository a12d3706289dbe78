/*
 * Strokes a closed trapezoid in the shared selected colour over a RelativeLayout. A tall left
 * edge, inset by LayoutActivity.ImagePadding, and a short right edge spanning about the middle
 * third of the height are joined by two slanted lines. The children draw after the lines, so they
 * cover the border where they overlap.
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

public class LeftLayout2Border extends RelativeLayout {
    public Paint strokePaint;
    public LeftLayout2Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout2Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout2Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE,null);

    }
    @Override
    public void dispatchDraw(Canvas canvas) {

        // The colour is read from the static SlideApplication.selctedColor on each draw, so a new
        // value shows on the next redraw.
        strokePaint  = CanvasPaint.createSavedPaint(canvas);
        strokePaint.setColor(SlideApplication.selctedColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8);

        int x = (getWidth()/2);
        int y = (getWidth()/4);
        // w is half the height, rounded down to whole pixels before it becomes a float. w - w/3
        // and w + w/3 then land at about one third and two thirds of the height.
        float w = (getHeight()/2);
        int h = (getHeight()/4);
        int right = getWidth();
        int bottom = getHeight();

        canvas.drawLine(0  + LayoutActivity.ImagePadding , 0  + LayoutActivity.ImagePadding *2,  0  + LayoutActivity.ImagePadding , bottom - LayoutActivity.ImagePadding *2, strokePaint);
        // With width 400, height 600 and padding 12, w = 300, so the right edge runs from
        // (394,394) to (394,206) and the left edge from (12,576) to (12,24).
        canvas.drawLine(0 + LayoutActivity.ImagePadding , bottom - LayoutActivity.ImagePadding *2, right -LayoutActivity.ImagePadding/2,w+w/3 - LayoutActivity.ImagePadding/2,strokePaint);
        canvas.drawLine(right -LayoutActivity.ImagePadding/2, w+w/3 - LayoutActivity.ImagePadding/2,right-LayoutActivity.ImagePadding/2,w-w/3 + LayoutActivity.ImagePadding/2,strokePaint);
        canvas.drawLine(right-LayoutActivity.ImagePadding/2,w-w/3 + LayoutActivity.ImagePadding/2,0 + LayoutActivity.ImagePadding,0 + LayoutActivity.ImagePadding *2,strokePaint);
        canvas.drawLine(0 + LayoutActivity.ImagePadding , 0 + LayoutActivity.ImagePadding *2,0 + LayoutActivity.ImagePadding , 0 + LayoutActivity.ImagePadding *2,strokePaint);




        super.dispatchDraw(canvas);
        canvas.restore();


    }

}
