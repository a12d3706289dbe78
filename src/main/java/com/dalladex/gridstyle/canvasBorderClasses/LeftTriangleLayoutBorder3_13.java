/*
 * Strokes a four-sided outline in the selected colour inside a RelativeLayout, inset by
 * LayoutActivity.ImagePadding. It follows the top edge, the right edge down to mid-height and a
 * long diagonal to the lower-left. The left edge then closes the shape, which covers the upper
 * part of the view. The constructors only call init to set a software layer. dispatchDraw rebuilds
 * the paint on every pass, draws the outline, then the children, and restores the canvas.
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

public class LeftTriangleLayoutBorder3_13  extends RelativeLayout {

    public Paint borderPaint;

    public LeftTriangleLayoutBorder3_13(Context context) {
        super(context);
        init(context, null, 0);

    }


    public LeftTriangleLayoutBorder3_13(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public LeftTriangleLayoutBorder3_13(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();


        // Renders this view through a software layer rather than hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * With p = ImagePadding the corners are (p, p), (w - p/2, p), (w - p/2, h/2 - p/2) and (p, h -
     * 2p). For w = 400, h = 800 and p = 10 these are (10,10), (395,10), (395,395) and (10,780).
     * The left edge closes the path at (10,10).
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        // The colour comes from SlideApplication.selctedColor on every draw, so the view picks up
        // a new selection on its next redraw.
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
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
        canvas.drawLine(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding,
                (getWidth() - LayoutActivity.ImagePadding/2) ,
                0 + LayoutActivity.ImagePadding, borderPaint);

        //2nd
        canvas.drawLine((getWidth() - LayoutActivity.ImagePadding/2),0 + LayoutActivity.ImagePadding,
                (getWidth() - LayoutActivity.ImagePadding/2) ,
                (getHeight()/2 - LayoutActivity.ImagePadding/2), borderPaint);

        //3rd
        canvas.drawLine((getWidth() - LayoutActivity.ImagePadding/2),(getHeight()/2 - LayoutActivity.ImagePadding/2) ,
                (0 + LayoutActivity.ImagePadding) ,
                (getHeight()  - LayoutActivity.ImagePadding * 2), borderPaint);

        //4th
        canvas.drawLine(0 + LayoutActivity.ImagePadding, getHeight()  - LayoutActivity.ImagePadding * 2,
                0 + LayoutActivity.ImagePadding ,
                0 + LayoutActivity.ImagePadding, borderPaint);

        super.dispatchDraw(canvas);
        // Pops the most recent saved canvas state after the border and the children have been
        // drawn.
        canvas.restore();
    }
}
