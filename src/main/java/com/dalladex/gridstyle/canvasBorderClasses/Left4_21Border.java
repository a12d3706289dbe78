/*
 * Strokes a triangle in the shared selection colour with a vertical left edge and a tip pointing
 * right. The tip sits at roughly five-eighths of the width and five-eighths of the height. The
 * left edge is inset by LayoutActivity.ImagePadding horizontally and by twice that at the top and
 * bottom. The triangle is drawn before the children, and the pass ends with canvas.restore().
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

public class Left4_21Border extends RelativeLayout {

    /**
     * Reassigned on each draw pass and null before the first one.
     */
    public Paint borderPaint;

    public Left4_21Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left4_21Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left4_21Border(Context context, AttributeSet attrs, int defStyle) {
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
        int x = getWidth() / 2;
        int x1 = getWidth() / 4;
        int y = getHeight() / 2;
        int y1 = getHeight() / 4;
        float W1 = (float) getWidth();
        float H = (float) getHeight();
        // The paint is rebuilt here on each pass with the current selection colour and an 8-pixel
        // stroke.
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);
        // x1 / 2.0F and y1 / 2.0F are float divisions, so half pixels are kept. For a 400×300 view
        // with padding 10 the tip is (250 − 10, 150 + 37.5) = (240, 187.5), and the top corner is
        // (10, 20).
        canvas.drawLine(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2, x + x1 / 2.0F - LayoutActivity.ImagePadding, y + y1 / 2.0F, borderPaint);
        // The lower slant mirrors the upper one, ending at (10, 280) in the same example because
        // the bottom inset is doubled as well.
        canvas.drawLine(x + x1 / 2.0F - LayoutActivity.ImagePadding, y + y1 / 2.0F, 0 + LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding * 2, borderPaint);
        // The left edge closes the triangle from the lower doubled inset back up to the upper one.
        canvas.drawLine(0 + LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding * 2, 0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2, borderPaint);
        canvas.drawLine(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2, 0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2, borderPaint);
        // Children draw over the triangle after it is stroked.
        super.dispatchDraw(canvas);
        canvas.restore();
    }


}
