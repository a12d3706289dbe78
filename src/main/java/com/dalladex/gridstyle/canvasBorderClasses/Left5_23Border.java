/*
 * Strokes a four-sided outline in the shared selection colour, inset by
 * LayoutActivity.ImagePadding. Its top edge runs out to three-quarter width, and its right edge
 * slants back to half width at the bottom, so the shape narrows downward. The outline is drawn
 * before the layout's children, and the pass ends with canvas.restore().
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

public class Left5_23Border extends RelativeLayout {

    /**
     * Reassigned on each draw pass and null before the first one.
     */
    public Paint borderPaint;

    public Left5_23Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left5_23Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left5_23Border(Context context, AttributeSet attrs, int defStyle) {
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
        // x and x1 are truncated halves and quarters of the width, so widths that are not
        // multiples of 4 shift the right edge by under a pixel.
        int x1 = getWidth() / 4;
        int y = getHeight() / 2;
        int y1 = getHeight() / 4;
        float W = (float) getWidth();
        float H = (float) getHeight() ;

        // The paint is rebuilt on each pass with the current selection colour.
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);

        // For a 400×300 view with padding 10 the outline runs (10,10) → (290,10) → (190,290) →
        // (10,290) → (10,10).
        canvas.drawLine(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, x + x1 - LayoutActivity.ImagePadding , 0+ LayoutActivity.ImagePadding, borderPaint);

        // The slanted edge has the same direction as in First5_25Border but reversed: wide at the
        // top, narrow at the bottom.
        canvas.drawLine(x + x1 - LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, x - LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, borderPaint);

        canvas.drawLine(x- LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, borderPaint);

        // The left edge closes the outline from the bottom-left inset corner back to the top-left
        // one.
        canvas.drawLine(0+ LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, borderPaint);

        canvas.drawLine(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, borderPaint);
        // Children draw after the outline and cover any part of it they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
