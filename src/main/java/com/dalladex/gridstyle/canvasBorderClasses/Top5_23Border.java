/*
 * Draws a four-sided outline hanging from the top edge of a RelativeLayout, with a vertical right
 * side and two slanted lower sides meeting left of center. It is inset by
 * LayoutActivity.ImagePadding, and the layout's children are drawn afterwards. Each dispatchDraw
 * takes a Paint from CanvasPaint.createSavedPaint, styles an 8-wide anti-aliased stroke in
 * SlideApplication.selctedColor, draws the sides, calls super.dispatchDraw and restores the
 * canvas.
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

public class Top5_23Border extends RelativeLayout {

    /**
     * Overwritten with a newly styled Paint every time dispatchDraw runs.
     */
    public Paint paint;

    public Top5_23Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top5_23Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top5_23Border(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        context.getResources().getDisplayMetrics();
        // Renders the view through a software offscreen layer.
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

        int Width = getWidth() / 2;
        // viewFourth and the half and quarter heights are integer divisions stored as float, so
        // any remainder is dropped before the later fractions such as viewFourth / 2.
        float viewFourth = getWidth() / 4;
        float Height = getHeight() / 2;
        float viewFourthHieight = getHeight() / 4;
        // For 400x400 with padding 10 the corners are (150,10), (390,10), (390,190) and (110,290).
        // The top starts at three eighths of the width and is not inset by the padding, unlike its
        // y value.
        float width = getWidth();
        getHeight();

        // top line
        canvas.drawLine(viewFourth + viewFourth / 2, 0 + LayoutActivity.ImagePadding, width - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, paint);

        // right line
        canvas.drawLine(width - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, width - LayoutActivity.ImagePadding, Height - LayoutActivity.ImagePadding, paint);

        // bottom right line
        canvas.drawLine(width - LayoutActivity.ImagePadding, Height - LayoutActivity.ImagePadding, viewFourth + LayoutActivity.ImagePadding, Height + viewFourthHieight - LayoutActivity.ImagePadding, paint);

        // bottom left line
        canvas.drawLine(viewFourth + LayoutActivity.ImagePadding, Height + viewFourthHieight - LayoutActivity.ImagePadding, viewFourth + viewFourth / 2, 0 + LayoutActivity.ImagePadding, paint);

        // top line
        canvas.drawLine(viewFourth + viewFourth / 2, 0 + LayoutActivity.ImagePadding, viewFourth + viewFourth / 2, 0 + LayoutActivity.ImagePadding, paint);

        // Children are drawn over the outline.
        super.dispatchDraw(canvas);
        // Undoes the most recent canvas save; this method has no save call of its own.
        canvas.restore();
    }
}
