/*
 * Draws, in the app's selected color, the outline of a triangle whose vertical side runs down the
 * right edge and whose apex points at the middle of the view, inset by
 * LayoutActivity.ImagePadding. The outline is painted first and the children are drawn over it.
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

public class Right6_23Border extends RelativeLayout {

    /**
     * Reassigned from CanvasPaint.createSavedPaint on every dispatchDraw call, so anything set on
     * it from outside lasts only until the next redraw.
     */
    public Paint borderPaint;



    public Right6_23Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Right6_23Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Right6_23Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        // Puts this view on a software layer, so the border lines below are drawn through a
        // software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        this.borderPaint = CanvasPaint.createSavedPaint(canvas);

        this.borderPaint.setColor(SlideApplication.selctedColor);

        this.borderPaint.setAntiAlias(true);

        this.borderPaint.setDither(true);




        this.borderPaint.setStyle(Paint.Style.STROKE);


        this.borderPaint.setStrokeWidth(8);

        int top = 0;
        int right = getWidth();
        int bottom = getHeight();

        int t = LayoutActivity.ImagePadding;

        int aW = getWidth() / 2;

        int aW1 = getWidth() / 4;

        int aH = getHeight() / 2;

        int aH1 = getHeight() / 4;

        // For 400 by 400 with t 10 the corners are (390,10), (390,390) and (210,200). aW and aH
        // come from int division, so a 401-wide view still puts the apex at x 210.
        canvas.drawLine(right - t, top + t, right - t, bottom - t, borderPaint);
        canvas.drawLine(right - t, bottom - t, aW + t, aH, borderPaint);
        canvas.drawLine(aW + t, aH, right - t, top + t, borderPaint);
        canvas.drawLine(right - t,
                top + t, right - t, top + t, borderPaint);

        // Runs after the border, so children paint over it where they overlap.
        super.dispatchDraw(canvas);

        canvas.restore();
    }

}
