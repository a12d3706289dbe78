/*
 * Strokes a four-sided outline along the view's left, bottom and right edges, with a slanted top,
 * in the shared selection colour. It draws before the layout's children, which then draw over it,
 * and ends with canvas.restore(). No padding is applied, so the outline sits right on the view's
 * edges.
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

public class HexagonLayout1Border extends RelativeLayout {

    /**
     * Reassigned on each draw pass and null before the first one.
     */
    public Paint borderPaint;

    public HexagonLayout1Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public HexagonLayout1Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HexagonLayout1Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int x = getWidth() / 2;
        // y1 and y + y1 are the heights where the slanted top meets the left and right edges,
        // truncated by integer division.
        int x1 = getWidth() / 4;
        int y = getHeight() / 2;
        int y1 = getHeight() / 4;
        float W1 = (float) getWidth();
        float H = (float) getHeight();
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);
        // For a 400×300 view the outline runs (0,75) → (0,300) → (400,300) → (400,225) and then
        // diagonally back to (0,75).
        canvas.drawLine(0, y1, 0, H, borderPaint);
        // Edges on x = 0, x = W and y = H put half of the 8-pixel stroke outside the view, so only
        // about 4 pixels of it fall inside the bounds.
        canvas.drawLine(0, H, W1, H, borderPaint);
        canvas.drawLine(W1, H, W1, y + y1, borderPaint);
        canvas.drawLine(W1, y + y1, 0, y1, borderPaint);
        // Children are drawn after the outline and cover any part of it they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
