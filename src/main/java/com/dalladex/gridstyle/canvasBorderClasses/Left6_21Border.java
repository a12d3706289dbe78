/*
 * Strokes a four-sided outline in the shared selection colour. Its left edge runs from quarter
 * height to the bottom, and a diagonal top edge reaches half width at three-quarter height. From
 * there it slants back to quarter width at the bottom and returns along the bottom edge. Most
 * points are inset by LayoutActivity.ImagePadding, and the pass ends with canvas.restore() after
 * the children draw.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.LayoutActivity;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class Left6_21Border extends RelativeLayout {

    /**
     * Reassigned on each draw pass and null before the first one.
     */
    public Paint borderPaint;

    public Left6_21Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left6_21Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left6_21Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs,
                      int defStyle) {

        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    @Override
    public void dispatchDraw(Canvas canvas) {


        float W1 = (float) getWidth()/2;
        float H1 = (float) getWidth()/4;

        int x = getWidth() / 2;
        int x1 = getWidth() / 4;
        int y = getHeight() / 2;
        int y1 = getHeight() / 4;
        float W = (float) getWidth();
        float H = (float) getHeight() ;

        // The paint is rebuilt on each pass with the current selection colour and an 8-pixel
        // stroke.
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);

        // For a 400×300 view with padding 10 the outline runs (10,85) → (190,225) → (90,290) →
        // (10,290) → (10,85).
        canvas.drawLine(0+ LayoutActivity.ImagePadding, y1+ LayoutActivity.ImagePadding, x - LayoutActivity.ImagePadding , y+y1, borderPaint);

        // The rightmost vertex (x − padding, y + y1) gets no vertical inset, so it stays at
        // exactly three-quarter height.
        canvas.drawLine(x - LayoutActivity.ImagePadding, y+y1, x1 - LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, borderPaint);

        canvas.drawLine(x1 - LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, borderPaint);

        // The left edge climbs from the bottom inset to y1 plus the padding, closing the outline
        // at its starting point.
        canvas.drawLine(0+ LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, y1 + LayoutActivity.ImagePadding, borderPaint);

        canvas.drawLine(0+ LayoutActivity.ImagePadding, y1+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, y1+ LayoutActivity.ImagePadding, borderPaint);
        // Children are drawn after the outline and paint over any part of it they cover.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
