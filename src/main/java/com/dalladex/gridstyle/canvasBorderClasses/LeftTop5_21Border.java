/*
 * Strokes a four-sided outline in the selected colour inside a RelativeLayout before its children
 * draw. The corners are inset by LayoutActivity.ImagePadding. There is a short top edge over the
 * left half. A slanted edge runs to the right side a quarter of the way down, and a long diagonal
 * reaches the left side three quarters of the way down. The left edge then closes the shape. init
 * only sets a software layer, and all geometry is worked out from the current size on every
 * dispatchDraw.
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

public class LeftTop5_21Border  extends RelativeLayout {

    public Paint borderPaint;

    public LeftTop5_21Border(Context context) {
        super(context);
        init(context, null, 0);

    }


    public LeftTop5_21Border(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public LeftTop5_21Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();


        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * With p = ImagePadding, the corners are (p, p), (w/2 - p, p), (w - p, h/4) and (p, h/4 + h/2
     * - p). For w = 400, h = 800 and p = 10 these are (10,10), (190,10), (390,200) and (10,590).
     * The 4th line returns to (10,10), and the 5th starts and ends at that same point.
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
        canvas.drawLine(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding,
                getWidth()/2 - LayoutActivity.ImagePadding,
                0 + LayoutActivity.ImagePadding, borderPaint);

        // 2nd
        canvas.drawLine(getWidth()/2 - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding,
                getWidth() - LayoutActivity.ImagePadding ,
                getHeight()/4, borderPaint);

        //3rd
        canvas.drawLine(getWidth() - LayoutActivity.ImagePadding, getHeight()/4,
                0 + LayoutActivity.ImagePadding,
                getHeight()/4 + getHeight()/2 - LayoutActivity.ImagePadding, borderPaint);

        //4th
        canvas.drawLine(0 + LayoutActivity.ImagePadding, getHeight()/4 + getHeight()/2 - LayoutActivity.ImagePadding,
                0 + LayoutActivity.ImagePadding,
                0 + LayoutActivity.ImagePadding, borderPaint);

        //5th
        canvas.drawLine(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding,
                0 + LayoutActivity.ImagePadding,
                0 + LayoutActivity.ImagePadding, borderPaint);
        // The border goes down before the children, so child views drawn inside the shape sit on
        // top of it.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
