/*
 * Outlines a four-sided shape over a RelativeLayout's children. The shape has a vertical left
 * edge, a bottom edge, a slant rising from the bottom right to the top centre, and a top edge back
 * to the left. dispatchDraw draws it in the shared selctedColor, inset by the shared ImagePadding,
 * before the children draw. Every constructor ends in init, which puts the view on a software
 * layer.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import static com.dalladex.gridstyle.LayoutActivity.ImagePadding;
import static com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication.selctedColor;

import drawing.CanvasPaint;

public class BottomLayoutBorder extends RelativeLayout {

    public Paint paint;

    public BottomLayoutBorder(final Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public BottomLayoutBorder(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BottomLayoutBorder(final Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(final Context context, AttributeSet attrs, int defStyle)
    {
        context.getResources().getDisplayMetrics();

        // Renders the view into a software layer, so its drawing runs on the CPU instead of the
        // hardware renderer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas){

        paint = CanvasPaint.createSavedPaint(canvas);
        // The colour is read from a shared static on each draw, so a new value shows only after
        // the view redraws.
        paint.setColor(selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);

        int left = 0;
        int top = 0;
        // Integer division happens before widening: a width of 401 gives 200.0.
        float halfFullWidth = getWidth() / 2;
        int bottom = getWidth() / 4;
        int top1 = getHeight() / 2;
        int right1 = getHeight() / 4;

        float fullWidth = getWidth();
        float fullHeight = getHeight();

        // With width 400, height 300 and ImagePadding 10, the corners are (10,5), (10,290),
        // (380,290) and (200,5).
        canvas.drawLine(left + ImagePadding, top+ImagePadding/2, left+ImagePadding, fullHeight-ImagePadding, paint);
        canvas.drawLine(left + ImagePadding,fullHeight-ImagePadding, fullWidth-ImagePadding*2, fullHeight-ImagePadding, paint);
        canvas.drawLine(fullWidth-ImagePadding*2, fullHeight-ImagePadding, halfFullWidth, top+ImagePadding/2, paint);
        canvas.drawLine(halfFullWidth, top+ImagePadding/2, left+ImagePadding, top+ImagePadding/2, paint);

        // Children draw after the outline, so they cover it wherever they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
