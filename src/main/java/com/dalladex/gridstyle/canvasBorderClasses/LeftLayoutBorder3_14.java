/*
 * Outlines a right triangle inside a RelativeLayout in the selected colour, inset by
 * LayoutActivity.ImagePadding. One diagonal runs from near the top-left to the bottom-right, and
 * it is closed by a bottom edge and a left edge. The constructors only set a software layer
 * through init. dispatchDraw strokes the triangle, then draws the children and restores the
 * canvas.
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

public class LeftLayoutBorder3_14  extends RelativeLayout {

    public Paint borderPaint;

    /**
     * Static, so a single value is shared by every instance of this class.
     */
    public static Region clipRegion;
    public LeftLayoutBorder3_14(Context context) {
        super(context);
        init(context, null, 0);

    }


    public LeftLayoutBorder3_14(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public LeftLayoutBorder3_14(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();


        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }



    /**
     * With p = ImagePadding, the corners are (p, 2p), (w - p, h - p) and (p, h - p). For w = 400,
     * h = 800 and p = 10 these are (10,20), (390,790) and (10,790). The left edge closes the path
     * back at (10,20).
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);

        // Line1
        canvas.drawLine(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2,
                getWidth() - LayoutActivity.ImagePadding,
                getHeight() - LayoutActivity.ImagePadding, borderPaint);

        // Line2
        canvas.drawLine(getWidth() - LayoutActivity.ImagePadding , getHeight() - LayoutActivity.ImagePadding,
                0 + LayoutActivity.ImagePadding ,
                getHeight() - LayoutActivity.ImagePadding, borderPaint);

        // Line 3
        canvas.drawLine(0 + LayoutActivity.ImagePadding, getHeight() - LayoutActivity.ImagePadding * 1,
                0 + LayoutActivity.ImagePadding,
                0 + LayoutActivity.ImagePadding * 2, borderPaint);


        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
