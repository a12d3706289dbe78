/*
 * Strokes a closed four-sided outline in the shared selected colour over a RelativeLayout. It runs
 * up the left edge to mid-height, diagonally to the top at a quarter of the width, diagonally down
 * to the bottom at three quarters of the width, and back along the bottom. Each corner is inset by
 * LayoutActivity.ImagePadding. The children draw after the lines, so they cover the border
 * wherever they overlap it.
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

public class LeftBottom5_21Border extends RelativeLayout {
    public Paint strokePaint;
    public LeftBottom5_21Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftBottom5_21Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftBottom5_21Border(Context context, AttributeSet attrs, int defStyle) {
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


        // All sizes are whole pixels and odd sizes round down, so width 401 gives x = 200 and y =
        // 100.
        int x = (getWidth()/2);
        int y = (getWidth()/4);
        int w = (getHeight()/2);
        int h = (getHeight()/4);
        int right = getWidth();
        int bottom = getHeight();

        // With width 400, height 800 and padding 10, the points are (10,790), (10,410), (100,10),
        // (290,790) and back to (10,790).
        canvas.drawLine(0+ LayoutActivity.ImagePadding,bottom - LayoutActivity.ImagePadding,0+ LayoutActivity.ImagePadding,w+LayoutActivity.ImagePadding,strokePaint);
        canvas.drawLine(0+ LayoutActivity.ImagePadding, w+ LayoutActivity.ImagePadding, y,0+ LayoutActivity.ImagePadding, strokePaint);
        canvas.drawLine(y, 0 + LayoutActivity.ImagePadding, x+y - LayoutActivity.ImagePadding,bottom- LayoutActivity.ImagePadding, strokePaint);
        canvas.drawLine(x+y - LayoutActivity.ImagePadding, bottom- LayoutActivity.ImagePadding, 0  + LayoutActivity.ImagePadding, bottom- LayoutActivity.ImagePadding, strokePaint);
        canvas.drawLine(0  + LayoutActivity.ImagePadding, bottom- LayoutActivity.ImagePadding, 0  + LayoutActivity.ImagePadding, bottom- LayoutActivity.ImagePadding, strokePaint);

        super.dispatchDraw(canvas);
        // restore() pops one save off the canvas stack. In this method
        // CanvasPaint.createSavedPaint is the only call handed the canvas before it, so the two
        // have to be changed together.
        canvas.restore();


    }

}
