/*
 * Strokes a five-sided outline in the shared selection colour, inset by
 * LayoutActivity.ImagePadding. It has a left edge, short top and bottom edges at quarter width,
 * and a point reaching out to three-quarter width at mid-height. Unlike the other borders here, it
 * makes its own Paint and brackets the pass with its own canvas.save() and canvas.restore(). The
 * outline is drawn before the children.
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

public class Left3_21Border extends RelativeLayout {

    /**
     * Set at construction, but dispatchDraw replaces it with a new Paint on each pass.
     */
    public Paint borderPaint = new Paint();
    public Left3_21Border (Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left3_21Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left3_21Border(Context context, AttributeSet attrs, int defStyle) {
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
        // Paired with the restore at the end, so changes to the canvas state made during this pass
        // are undone before it returns.
        canvas.save();

        int x = canvas.getWidth() / 2;
        int y = canvas.getHeight() / 2;

        borderPaint = new Paint();
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);

        // The division is done on ints before widening to float: a width of 401 gives W2 = 200.0
        // and W4 = 100.0, not 200.5 and 100.25.
        float W2 = getWidth() / 2;
        float W4 = getWidth() / 4;
        float H2 = getHeight() / 2;
        int H4 = getHeight() / 4;
        float W = (float) getWidth();
        float H = (float) getHeight();

        // For a 400×300 view with padding 10 the outline runs (10,10) → (90,10) → (290,150) →
        // (90,290) → (10,290) → (10,10).
        canvas.drawLine(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, W4 - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, borderPaint);

        // The rightmost point uses H2 with no padding, so it stays exactly at mid-height whatever
        // the inset.
        canvas.drawLine(W4 - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, W2 + W4 - LayoutActivity.ImagePadding, H2, borderPaint);

        canvas.drawLine(W2 + W4 - LayoutActivity.ImagePadding, H2, W4 - LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, borderPaint);

        canvas.drawLine(W4 - LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, borderPaint);

        // The left edge joins the bottom-left inset corner back to the starting corner.
        canvas.drawLine(0 + LayoutActivity.ImagePadding, H - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, borderPaint);

        canvas.drawLine(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, borderPaint);

        // Children draw after the outline, inside the saved canvas state, so restore also covers
        // anything they leave changed.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
