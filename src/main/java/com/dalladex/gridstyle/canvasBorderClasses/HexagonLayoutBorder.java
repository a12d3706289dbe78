/*
 * Strokes a six-sided outline in the shared selection colour. Its top and bottom edges span from
 * quarter to three-quarter width, and its left and right points sit at mid-height. The outline is
 * drawn with no padding before the layout's children, and the pass ends with canvas.restore().
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class HexagonLayoutBorder extends RelativeLayout {
    /**
     * Reassigned on each draw pass and null before the first one.
     */
    public Paint borderPaint;

    public HexagonLayoutBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public HexagonLayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HexagonLayoutBorder(Context context, AttributeSet attrs, int defStyle) {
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
        // Integer division: a width of 401 gives x = 200 and x1 = 100, so the top-right vertex is
        // at 300 and lies 101 pixels from the right edge but 100 from the left.
        int x1 = getWidth() / 4;
        int y = getHeight() / 2;
        int y1 = getHeight() / 4;
        float W = (float) getWidth();
        float H = (float) getHeight();
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);
        // For a 400×300 view the vertices are visited in order (100,0), (300,0), (400,150),
        // (300,300), (100,300), (0,150), and the last line closes back to (100,0).
        canvas.drawLine(x1, 0, x + x1, 0, borderPaint);
        // The top and bottom edges lie on y = 0 and y = H, so half of their 8-pixel stroke falls
        // outside the view.
        canvas.drawLine(x1 + x, 0, W, y, borderPaint);
        canvas.drawLine(W, y, x + x1, H, borderPaint);
        canvas.drawLine(x + x1, H, x1, H, borderPaint);
        canvas.drawLine(x1, H, 0, y, borderPaint);
        canvas.drawLine(0, y, x1, 0, borderPaint);
        // Children draw over the outline after it is stroked.
        super.dispatchDraw(canvas);
        canvas.restore();
    }

}
