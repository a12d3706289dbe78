/*
 * Strokes a four-sided outline on the right part of a RelativeLayout in the shared selctedColor,
 * then draws the children over it. It starts at the top centre and runs to the right edge less
 * ImagePadding. It goes down the full height, back along the bottom to width/2 + width/8, and
 * slants up to the start. For a view of the same size, its slant is parallel to the one in
 * CenterLeft5_23Border, shifted right by ImagePadding.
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

public class CenterRight5_23Border extends RelativeLayout {

    public Paint paint;

    public CenterRight5_23Border(final Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public CenterRight5_23Border(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CenterRight5_23Border(final Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(final Context context, AttributeSet attrs, int defStyle)
    {
        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas){

        paint = CanvasPaint.createSavedPaint(canvas);
        paint.setColor(selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);

        int top = 0;
        int right = getWidth() / 2;
        float quaterFullWidth = getWidth() / 4;
        int top1 = getHeight() / 2;
        int right1 = getHeight() / 4;

        float fullWidth = getWidth();
        float fullHeight = getHeight();

        // For width 400, height 300 and ImagePadding 10, the corners are (200,0), (390,0),
        // (390,300) and (250,300).
        canvas.drawLine(right, top, fullWidth-ImagePadding, top, paint);
        canvas.drawLine(fullWidth- ImagePadding, top, fullWidth- ImagePadding, fullHeight, paint);
        canvas.drawLine(fullWidth- ImagePadding, fullHeight, right+(quaterFullWidth/2F), fullHeight, paint);
        canvas.drawLine(right+(quaterFullWidth/2F), fullHeight, right, top, paint);
        canvas.drawLine(right, top, right,top, paint);

        // Children draw after the outline and cover it where they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
