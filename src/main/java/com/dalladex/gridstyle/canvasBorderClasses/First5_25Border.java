/*
 * Strokes a four-sided outline behind the layout's children, in the colour held by
 * SlideApplication.selctedColor and inset by LayoutActivity.ImagePadding. On each draw pass
 * dispatchDraw gets a paint from CanvasPaint.createSavedPaint and sets it to an 8-pixel stroke. It
 * traces the outline, lets the children draw over it, then calls canvas.restore(). The right side
 * slants outward, so the shape is wider at the bottom than at the top.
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

public class First5_25Border extends RelativeLayout {

    /**
     * Replaced on each dispatchDraw, so it holds the paint from the latest pass and is null until
     * the view has drawn once.
     */
    public Paint borderPaint;

    public First5_25Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public First5_25Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public First5_25Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs,
                      int defStyle) {
        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        // Renders this view, children included, into an off-screen software layer, so the border
        // strokes are rasterized on the CPU.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Integer division truncates: a width of 401 gives x = 200 and x1 = 100, so the slanted
        // edge ends at 300 rather than 300.75.
        int x = getWidth() / 2;
        int x1 = getWidth() / 4;
        int y = getHeight() / 2;
        int y1 = getHeight() / 4;
        float W1 = (float) getWidth();
        float H = (float) getHeight();
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        // The colour is read from the static field on each pass, so a new selection colour shows
        // up on the next redraw.
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);
        // For a 400×300 view with padding 10, the outline runs (10,10) → (190,10) → (290,290) →
        // (10,290) → back to (10,10).
        canvas.drawLine(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, x - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, borderPaint);
        canvas.drawLine(x - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, x + x1 - LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, borderPaint);
        canvas.drawLine(x + x1 - LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, borderPaint);
        canvas.drawLine(0 + LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, borderPaint);
        canvas.drawLine(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, borderPaint);
        // The border is drawn before the children, so any child view covering part of the stroke
        // paints over it.
        super.dispatchDraw(canvas);
        // restore pops the latest save still open on this canvas.
        canvas.restore();
    }

}
