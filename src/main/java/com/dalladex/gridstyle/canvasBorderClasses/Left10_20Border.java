/*
 * Strokes a right triangle in the shared selection colour, inset by LayoutActivity.ImagePadding.
 * It has a vertical left edge, a bottom edge and a diagonal from the top-left corner to the
 * bottom-right one. The paint is rebuilt on each pass, the triangle is drawn before the children,
 * and the pass ends with canvas.restore().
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

public class Left10_20Border extends RelativeLayout {

    /**
     * Reassigned on each draw pass and null before the first one.
     */
    public Paint borderPaint;

    public Left10_20Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left10_20Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left10_20Border(Context context, AttributeSet attrs, int defStyle) {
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
        float W = (float) getWidth();
        float H = (float) getHeight() ;

        borderPaint = CanvasPaint.createSavedPaint(canvas);
        // Reading the static colour on each pass lets a changed selection show on the next redraw.
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);

        // The diagonal's right end is inset by twice the padding horizontally but only once
        // vertically. For a 400×300 view with padding 10 it runs from (10,10) to (380,290).
        canvas.drawLine(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, W - LayoutActivity.ImagePadding*2, H - LayoutActivity.ImagePadding, borderPaint);

        // The bottom edge returns from the diagonal's end to the left inset, (380,290) → (10,290)
        // in the same example.
        canvas.drawLine(W - LayoutActivity.ImagePadding*2, H - LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, borderPaint);

        // The vertical left edge closes the triangle back at the top-left inset corner.
        canvas.drawLine(0+ LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, borderPaint);

        canvas.drawLine(0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, 0+ LayoutActivity.ImagePadding, borderPaint);
        // Children are drawn after the triangle and paint over any part of it they cover.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
