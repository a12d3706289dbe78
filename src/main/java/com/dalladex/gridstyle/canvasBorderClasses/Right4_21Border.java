/*
 * Outlines a triangle that points left, inside a RelativeLayout, in the selected colour. Its
 * vertical edge lies along the right side, inset by LayoutActivity.ImagePadding, and its tip sits
 * left of centre. init only sets a software layer. dispatchDraw rebuilds the paint, strokes the
 * lines, draws the children and restores the canvas.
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

public class Right4_21Border extends RelativeLayout {

    public Paint borderPaint;

    public Right4_21Border(Context context) {
        super(context);
        init(context, null, 0);

    }


    public Right4_21Border(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public Right4_21Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();


        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * With p = ImagePadding the right edge runs from (w - p, 2p) to (w - p, h - p). The tip is at
     * (w/2 - (w/4)/2.0f + p, h/2 - (h/4)/2.0f). Here w/4 is integer division before the float
     * halving. For w = 401, h = 800 and p = 10 the tip x is 200 - 100/2.0 + 10 = 160.0 and the tip
     * y is 400 - 100 = 300.0. The 4th line starts and ends at (w - p, 2p).
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);

        //1st
        canvas.drawLine(getWidth() - LayoutActivity.ImagePadding , 0 + LayoutActivity.ImagePadding * 2,
                getWidth() - LayoutActivity.ImagePadding ,
                getHeight() - LayoutActivity.ImagePadding, borderPaint);

        //2nd
        canvas.drawLine(getWidth() - LayoutActivity.ImagePadding, getHeight() - LayoutActivity.ImagePadding,
                getWidth()/2 - getWidth()/4 / 2.0f + LayoutActivity.ImagePadding,
                getHeight()/2 - getHeight()/4 / 2.0f, borderPaint);
        //3rd
        canvas.drawLine(getWidth()/2 - getWidth()/4 / 2.0f + LayoutActivity.ImagePadding, getHeight()/2 - getHeight()/4 / 2.0f ,
                getWidth() - LayoutActivity.ImagePadding ,
                0 + LayoutActivity.ImagePadding * 2, borderPaint);

        //4th
        canvas.drawLine(getWidth() - LayoutActivity.ImagePadding , 0 + LayoutActivity.ImagePadding * 2,
                getWidth() - LayoutActivity.ImagePadding ,
                0 + LayoutActivity.ImagePadding * 2, borderPaint);



        // Children draw after the border and can cover parts of it.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
