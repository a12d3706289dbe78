/*
 * Draws a four-sided outline in the right half of a RelativeLayout, with a slanted left edge, and
 * then draws the layout's children over it. Each dispatchDraw gets a Paint from
 * CanvasPaint.createSavedPaint and gives it an 8-wide anti-aliased stroke in
 * SlideApplication.selctedColor. It then draws the sides inset by LayoutActivity.ImagePadding,
 * calls super.dispatchDraw and restores the canvas.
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

public class Second5_25Border extends RelativeLayout {

    /**
     * Rebuilt and restyled on every draw pass.
     */
    public Paint paint;

    public Second5_25Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Second5_25Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Second5_25Border(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        context.getResources().getDisplayMetrics();
        // Forces software rendering into an offscreen layer for this view and its children.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        paint = CanvasPaint.createSavedPaint(canvas);
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);

        // Width (capital W) is half the view width and width is the full width; the two differ
        // only in case. getWidth() / 2 is integer division before widening to float, so a 301-wide
        // view gives 150.0, not 150.5.
        float Width = getWidth() / 2;
        float viewFourth = getWidth() / 4;
        int Height = getHeight() / 2;
        int viewFourthHieight = getHeight() / 4;
        float width = getWidth();
        // For 400x300 with padding 10 the corners are (200,10), (390,10), (390,290) and (290,290).
        // The left side runs from x = 3/4 width - padding at the bottom up to the center at the
        // top.
        float height = getHeight();

        // top right line
        canvas.drawLine(Width, 0 + LayoutActivity.ImagePadding, width - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, paint);

        // right line
        canvas.drawLine(width - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, width - LayoutActivity.ImagePadding, height - LayoutActivity.ImagePadding, paint);

        // bottom right line
        canvas.drawLine(width - LayoutActivity.ImagePadding, height - LayoutActivity.ImagePadding, Width + viewFourth - LayoutActivity.ImagePadding, height - LayoutActivity.ImagePadding, paint);

        // bottom lef line
        canvas.drawLine(Width + viewFourth - LayoutActivity.ImagePadding, height - LayoutActivity.ImagePadding, Width, 0 + LayoutActivity.ImagePadding, paint);

        // top line
        canvas.drawLine(Width, 0 + LayoutActivity.ImagePadding, Width, 0 + LayoutActivity.ImagePadding, paint);

        // Children render after the border and cover it wherever they overlap.
        super.dispatchDraw(canvas);
        // Restores the state last saved on the canvas; no save happens directly in this method.
        canvas.restore();
    }
}
