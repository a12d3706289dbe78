/*
 * Outlines a triangle that points right, inside a RelativeLayout, in the selected colour and inset
 * by LayoutActivity.ImagePadding. init only sets a software layer. dispatchDraw builds the paint,
 * strokes three lines, draws the children and restores the canvas.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.LayoutActivity;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class LeftTriangleBorder extends RelativeLayout {

    /**
     * This starting Paint is replaced by the paint from CanvasPaint.createSavedPaint at the start
     * of every dispatchDraw.
     */
    public Paint borderPaint = new Paint();

    public static Region clipRegion;


    public LeftTriangleBorder(Context context) {
        super(context);
        init(context, null, 0);

    }


    public LeftTriangleBorder(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public LeftTriangleBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();



        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * With p = ImagePadding, the lines run (p, 2p) to (w - p, h/2) to (p, h - 2p) and then up the
     * left side to (p, p). For h = 800 and p = 10 the tip is at y = 400, and the left edge spans y
     * = 780 to 10, reaching p above the first corner.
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
        canvas.drawLine(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2,
                getWidth() - LayoutActivity.ImagePadding ,
                getHeight()/2, borderPaint);

        //2nd
        canvas.drawLine(getWidth() - LayoutActivity.ImagePadding, getHeight()/2,
                0 + LayoutActivity.ImagePadding,
                getHeight()  - LayoutActivity.ImagePadding * 2, borderPaint);

        //3rd
        canvas.drawLine(0 + LayoutActivity.ImagePadding , getHeight()  - LayoutActivity.ImagePadding * 2,
                0 + LayoutActivity.ImagePadding ,
                0 + LayoutActivity.ImagePadding, borderPaint);

        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
