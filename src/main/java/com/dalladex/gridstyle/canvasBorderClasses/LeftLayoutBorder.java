/*
 * Strokes a four-sided outline inside a RelativeLayout before its children are drawn, inset on
 * every side by LayoutActivity.ImagePadding. The left edge starts a quarter of the way down and
 * the right edge starts three quarters of the way down. A diagonal joins those two tops, so the
 * shape covers the lower part of the view. The three constructors only call init, which sets a
 * software layer. All drawing happens in dispatchDraw with a paint that is rebuilt on every pass.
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

public class LeftLayoutBorder  extends RelativeLayout {

    public Paint borderPaint;

    public LeftLayoutBorder(Context context) {
        super(context);
        init(context, null, 0);

    }


    public LeftLayoutBorder(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public LeftLayoutBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();


        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * With p = ImagePadding, the path is (p, h/4 + p/2) down to (p, h - p), across to (w - p, h -
     * p), up to (w - p, h/2 + h/4 + p/2) and diagonally back to the start. The terms h/2 and h/4
     * are integer divisions taken separately. For h = 802 and p = 10 the right edge therefore tops
     * out at 401 + 200 + 5 = 606, not 606.5.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 8 pixels wide and centred on each line, so 4 pixels fall on each side of
        // the path.
        borderPaint.setStrokeWidth(8);


        // Line1
        float startPointX1 = (getWidth()/2);
        float startPointY1 = (getHeight());
        float endPointX1 = (getWidth()/4) ;
        float endPointY1 = (getHeight()/2) ;



        // Line2
        float startPointX2 = (getWidth()/4) ;
        float startPointY2 = (getHeight()/2) ;
        float endPointX2 = (getWidth()/2);
        float endPointY2 = (getHeight()/4);

        // Line3
        float startPointX3 = (getWidth()/2);
        float startPointY3 = (getHeight()/4);
        float endPointX3 = (getWidth()) ;
        float endPointY3 = (getHeight()/2) ;

        // Line4
        float startPointX4 = (getWidth()) ;
        float startPointY4 = (getHeight()/2) ;
        float endPointX4 = (getWidth()/2);
        float endPointY4 = (getHeight());


        // 1st
        canvas.drawLine(0 + LayoutActivity.ImagePadding,
                (getHeight()/4)  + LayoutActivity.ImagePadding/2,
                0 + LayoutActivity.ImagePadding,
                getHeight() - LayoutActivity.ImagePadding, borderPaint);

        // 2nd
        canvas.drawLine(0 + LayoutActivity.ImagePadding, getHeight() - LayoutActivity.ImagePadding,
                getWidth() - LayoutActivity.ImagePadding,
                getHeight() - LayoutActivity.ImagePadding, borderPaint);
        // 3rd
        canvas.drawLine(getWidth() - LayoutActivity.ImagePadding , getHeight() - LayoutActivity.ImagePadding ,
                getWidth() - LayoutActivity.ImagePadding ,
                (getHeight()/2) + (getHeight()/4) + LayoutActivity.ImagePadding/2, borderPaint);

        // 4th
        canvas.drawLine(getWidth() - LayoutActivity.ImagePadding , (getHeight()/2) + (getHeight()/4) + LayoutActivity.ImagePadding/2,
                0 + LayoutActivity.ImagePadding,
                (getHeight()/4)  + LayoutActivity.ImagePadding/2, borderPaint);


        super.dispatchDraw(canvas);
        // Pops the most recent saved state of this canvas, once the border and the children are
        // both drawn.
        canvas.restore();
    }
}
