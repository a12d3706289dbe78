/*
 * Strokes a four-sided outline in the shared selected colour over a RelativeLayout, covering the
 * lower-left part of the view. It follows the left edge, the bottom edge and the right edge up to
 * mid-height, then runs diagonally back to the top-left. The left side sits
 * LayoutActivity.ImagePadding in, the right side half of that, and the top point twice the padding
 * down. The children draw after the lines.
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

public class LeftLayout3_18Border extends RelativeLayout {
    /**
     * This field is public and replaced on every draw, so a reference held from outside refers to
     * an old paint after the next redraw.
     */
    public Paint strokePaint;
    public LeftLayout3_18Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout3_18Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout3_18Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();

        // Renders this view in a software layer, so its canvas drawing runs on the CPU.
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

        // With width 400, height 800 and padding 10, the corners are (10,20), (10,790), (395,790)
        // and (395,405).
        canvas.drawLine(0  + LayoutActivity.ImagePadding , 0  + LayoutActivity.ImagePadding *2,  0  + LayoutActivity.ImagePadding , bottom - LayoutActivity.ImagePadding, strokePaint);
        canvas.drawLine(0+LayoutActivity.ImagePadding ,bottom -LayoutActivity.ImagePadding,   right -LayoutActivity.ImagePadding/2 , bottom- LayoutActivity.ImagePadding , strokePaint);
        canvas.drawLine(right -LayoutActivity.ImagePadding/2, bottom-LayoutActivity.ImagePadding,  right -LayoutActivity.ImagePadding/2 , w+LayoutActivity.ImagePadding/2 , strokePaint);
        canvas.drawLine( right -LayoutActivity.ImagePadding/2 ,w+LayoutActivity.ImagePadding/2  , 0  + LayoutActivity.ImagePadding ,0 + LayoutActivity.ImagePadding*2 , strokePaint);



        super.dispatchDraw(canvas);
        canvas.restore();


    }

}
