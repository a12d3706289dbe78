/*
 * Strokes a right triangle in the shared selected colour over a RelativeLayout, filling the
 * top-left corner. Its sides are the top edge, a diagonal from near the top-right to near the
 * bottom-left, and the left edge. The top-left corner is inset by LayoutActivity.ImagePadding and
 * the two far corners by twice that. The children draw after the lines and cover them where they
 * overlap.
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

public class LeftLayout3_12Border extends RelativeLayout {
    public Paint strokePaint;
    public LeftLayout3_12Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout3_12Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout3_12Border(Context context, AttributeSet attrs, int defStyle) {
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

        int x = (getWidth()/2);
        int y = (getWidth()/4);
        int w = (getHeight()/2);
        int h = (getHeight()/4);
        int right = getWidth();
        int bottom = getHeight();

        // With width 400, height 800 and padding 10, the corners are (10,10), (380,10) and
        // (10,780).
        canvas.drawLine(0  + LayoutActivity.ImagePadding , 0  + LayoutActivity.ImagePadding ,right-LayoutActivity.ImagePadding*2, 0+  LayoutActivity.ImagePadding , strokePaint);
        canvas.drawLine(right-LayoutActivity.ImagePadding*2 , 0+  LayoutActivity.ImagePadding,0  + LayoutActivity.ImagePadding,bottom-LayoutActivity.ImagePadding*2, strokePaint);
        canvas.drawLine(0  + LayoutActivity.ImagePadding , bottom-LayoutActivity.ImagePadding*2 , 0  + LayoutActivity.ImagePadding ,0  + LayoutActivity.ImagePadding, strokePaint);



        super.dispatchDraw(canvas);
        // restore() pops a canvas save. Within this method CanvasPaint.createSavedPaint is the
        // only call handed the canvas before it, so the two must stay paired.
        canvas.restore();


    }

}
