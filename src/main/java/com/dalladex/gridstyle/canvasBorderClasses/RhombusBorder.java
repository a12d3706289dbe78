/*
 * Strokes a rhombus in the selected colour whose corners sit at the midpoints of the
 * RelativeLayout's four edges, with no padding inset. init only sets a software layer.
 * dispatchDraw builds the paint, draws the four sides, then the children, and restores the canvas.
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

public class RhombusBorder extends RelativeLayout {

    public Paint borderPaint;

    public RhombusBorder(Context context) {
        super(context);
        init(context, null, 0);

    }


    public RhombusBorder(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public RhombusBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();


        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * The corners are (w/2, 0), (0, h/2), (w/2, h) and (w, h/2). For w = 400 and h = 800 these are
     * (200,0), (0,400), (200,800) and (400,400).
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);


        // Holds the same x value as the top corner, so side4 ends exactly where side1 starts.
        int width = getWidth()/2;

        // side1
        canvas.drawLine(getWidth()/2, 0,
                0, getHeight()/2,  borderPaint);
        // side2
        canvas.drawLine( 0, getHeight()/2,
                getWidth()/2, getHeight(),  borderPaint);
        // side3
        canvas.drawLine( getWidth()/2, getHeight(),
                getWidth(), getHeight()/2,  borderPaint);
        // side4
        canvas.drawLine( getWidth(), getHeight()/2,
                width, 0,  borderPaint);




        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
