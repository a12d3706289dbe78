/*
 * Strokes a four-sided outline in the selected colour along the edges of a RelativeLayout with no
 * padding inset. The shape has the full left edge from a quarter of the way down, the full bottom
 * edge and the right edge from three quarters of the way down. A diagonal joins those two tops.
 * init only sets a software layer, and dispatchDraw rebuilds the paint, draws the outline, lets
 * the children draw and then restores the canvas.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class LeftTriangleLayoutBorder  extends RelativeLayout {

    public Paint borderPaint;

    public LeftTriangleLayoutBorder(Context context) {
        super(context);
        init(context, null, 0);

    }


    public LeftTriangleLayoutBorder(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public LeftTriangleLayoutBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();


        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * The corners are (0, h/4), (0, h), (w, h) and (w, h/2 + h/4). For w = 400 and h = 800 these
     * are (0,200), (0,800), (400,800) and (400,600).
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        // The lines lie exactly on the view's edges, so only the inner half of this 8-pixel
        // stroke, 4 pixels, falls inside 0..width and 0..height.
        borderPaint.setStrokeWidth(8);


        // Line1
        float startPointX1 = (getWidth()/2);
        float startPointY1 = (getHeight()/2);
        float endPointX1 = (getWidth()) ;
        float endPointY1 = (getHeight()/2) ;



        // Line2
        float startPointX2 = (getWidth()) ;
        float startPointY2 = (getHeight()/2) ;
        float endPointX2 = (0);
        float endPointY2 = (getHeight()  - getHeight()/2);

        // Line3
        float startPointX3 = (0);
        float startPointY3 = (getHeight()  - getHeight()/2);
        float endPointX3 = (0 ) ;
        float endPointY3 = (0 ) ;


        // 1st
        canvas.drawLine(0, 0 + getHeight()/4,
                0 ,
                getHeight(), borderPaint);

        //2nd
        canvas.drawLine(0, getHeight(),
                getWidth(),
                getHeight(), borderPaint);

        //3rd
        canvas.drawLine(getWidth(),getHeight() ,
                getWidth() ,
                (getHeight()/2 + getHeight()/4), borderPaint);

        //4th
        canvas.drawLine(getWidth(), (getHeight()/2 + getHeight()/4),
                0,
                getHeight()/4, borderPaint);

        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
