/*
 * Draws a four-sided outline in the current selection colour inside a RelativeLayout, inset by the
 * shared LayoutActivity.ImagePadding, and then lets the layout draw its children. Every
 * constructor passes through init, which moves the view to a software layer. Each redraw rebuilds
 * the paint, strokes the outline, draws the children and restores the canvas. The shape has a tall
 * left edge and a bottom edge. A right edge rises only to just below mid-height, and a diagonal
 * closes it back at the top-left.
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

public class LeftLayout5_12Border  extends RelativeLayout {

    public Paint borderPaint;

    public LeftLayout5_12Border(Context context) {
        super(context);
        init(context, null, 0);

    }


    public LeftLayout5_12Border(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public LeftLayout5_12Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();


        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * With p = ImagePadding, the outline runs from (p, 2p) down to (p, h - p/2), across to (w -
     * p/2, h - p/2), up to (w - p/2, h/2 + p/2) and diagonally back to (p, 2p). For w = 400, h =
     * 800 and p = 10 the corners are (10,20), (10,795), (395,795) and (395,405).
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        // The colour is read from SlideApplication.selctedColor on every draw, so a new selection
        // appears once the view is invalidated and redrawn.
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);

        borderPaint.setStyle(Paint.Style.STROKE);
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
        canvas.drawLine(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2,
                0 + LayoutActivity.ImagePadding,
                getHeight() - LayoutActivity.ImagePadding / 2,  borderPaint);

        // 2nd
        canvas.drawLine(0 + LayoutActivity.ImagePadding, getHeight() - LayoutActivity.ImagePadding / 2,
                getWidth() - LayoutActivity.ImagePadding / 2,
                getHeight() - LayoutActivity.ImagePadding / 2,  borderPaint);
        // 3rd
        canvas.drawLine(getWidth() - LayoutActivity.ImagePadding / 2, getHeight() - LayoutActivity.ImagePadding / 2,
                getWidth() - LayoutActivity.ImagePadding /2,
                getHeight()/2 + LayoutActivity.ImagePadding/2, borderPaint);

        // 4th
        canvas.drawLine(getWidth() - LayoutActivity.ImagePadding / 2,
                getHeight()/2 + LayoutActivity.ImagePadding/2,
                0 + LayoutActivity.ImagePadding,
                0 + LayoutActivity.ImagePadding * 2,  borderPaint);



        // Children are drawn after the outline, so any child covering an edge hides that part of
        // the border.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
