/*
 * Strokes a five-sided outline in the shared selected colour over a RelativeLayout. It follows the
 * full left and bottom edges and the right edge up to mid-height, then runs diagonally to the top
 * at half the width and back along the top. The left, right and top edges are inset by half of
 * LayoutActivity.ImagePadding, the bottom by all of it. The children draw after the lines and so
 * cover them where they overlap.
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

public class LeftLayout1Border extends RelativeLayout {
    /**
     * This field is public and replaced on every draw, so a reference taken from outside goes
     * stale after the next redraw.
     */
    public Paint strokePaint;
    public LeftLayout1Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout1Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout1Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();

        // Renders this view into a software layer, so the canvas drawing in dispatchDraw goes
        // through the CPU path.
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

        // With width 400, height 800 and padding 10, the corners are (5,5), (5,790), (395,790),
        // (395,405), (195,5) and back to (5,5).
        canvas.drawLine(0  + LayoutActivity.ImagePadding /2, 0  + LayoutActivity.ImagePadding /2,  0 + LayoutActivity.ImagePadding /2, bottom - LayoutActivity.ImagePadding, strokePaint);
        canvas.drawLine(0 + LayoutActivity.ImagePadding /2, bottom - LayoutActivity.ImagePadding, right -LayoutActivity.ImagePadding /2,bottom - LayoutActivity.ImagePadding,strokePaint);

        canvas.drawLine( right-LayoutActivity.ImagePadding/2,bottom - LayoutActivity.ImagePadding, right-LayoutActivity.ImagePadding/2, w + LayoutActivity.ImagePadding/2,strokePaint);
        canvas.drawLine( right-LayoutActivity.ImagePadding/2, w + LayoutActivity.ImagePadding/2,x-LayoutActivity.ImagePadding/2, 0 + LayoutActivity.ImagePadding/2,strokePaint);
        canvas.drawLine( x-LayoutActivity.ImagePadding/2, 0 + LayoutActivity.ImagePadding/2, 0 + LayoutActivity.ImagePadding/2 , 0 + LayoutActivity.ImagePadding/2,strokePaint);

        super.dispatchDraw(canvas);
        canvas.restore();


    }

}
