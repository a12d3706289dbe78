/*
 * Outlines a four-sided shape with a vertical right side and a slanted left side that leans toward
 * the top right, in the selected color and inset by LayoutActivity.ImagePadding, and draws the
 * children over it.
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

public class RightLayout2_16Border extends RelativeLayout {

    public Paint borderPaint;



    public RightLayout2_16Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout2_16Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout2_16Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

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

        // getWidth() / 2 and / 4 divide as ints before the floats are stored, so an odd width
        // loses its fraction; t/2 also divides as int.
        float aW = getWidth() / 2;

        float aW1 = getWidth() / 4;

        int aH = getHeight() / 2;

        float aH1 = getHeight() / 4;

        // The top edge starts at aW1 + aW, the x where the slanted edge ends. For
        // 400 by 400 with t 10, it starts at x 305. The slanted edge ends at x 305 too, and the
        // two meet for any width and height.
        canvas.drawLine(aW1 + aW + (t/2), top + t, right - t, top + t, borderPaint);
        // For 400 by 400 with t 10, this right side runs from (390,10) down to (390,390).
        canvas.drawLine(right - t, top + t, right - t, bottom - t, borderPaint);
        // The bottom edge stops at aW1 + t/2, x 105 for the same sizes, which is where the slanted
        // edge below starts.
        canvas.drawLine(right - t, bottom - t, aW1 + (t/2) , bottom - t, borderPaint);
        // Goes from (105,390) up to (305,10), closing the outline at the top edge's starting
        // point.
        canvas.drawLine(aW1 + (t/2) , bottom - t, aW + aW1 + (t/2), top + t, borderPaint);


        // Children are drawn last and cover the border where they overlap.
        super.dispatchDraw(canvas);

        canvas.restore();
    }

}
