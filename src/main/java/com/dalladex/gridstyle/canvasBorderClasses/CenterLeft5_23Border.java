/*
 * Strokes a four-sided outline on the left part of a RelativeLayout in the shared selctedColor,
 * then lets the children draw over it. The top edge runs from the top-left corner to just short of
 * the centre. A slant falls to the bottom a little right of centre, a second slant climbs back to
 * three quarters of the way down the left edge, and the left edge closes the shape. Only the
 * points near the centre are pulled in by ImagePadding; the left and top edges lie on the view's
 * own border.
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

public class CenterLeft5_23Border extends RelativeLayout {

    public Paint paint;

    public CenterLeft5_23Border(final Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public CenterLeft5_23Border(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CenterLeft5_23Border(final Context context, AttributeSet attrs, int defStyle)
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

        int left = 0;
        int top = 0;
        int right = getWidth() / 2;
        // Integer division: a width of 402 yields 100.0.
        float quaterFullWidth = getWidth() / 4;
        int top1 = getHeight() / 2;
        float quarterFullHeight = getHeight() / 4;

        float fullWidth = getWidth();
        float fullHeight = getHeight();

        // For width 400, height 300 and ImagePadding 10, the corners are (0,0), (190,0), (240,300)
        // and (0,225); the lower end of the slant sits at width/2 + width/8 - padding.
        canvas.drawLine(left, top, right-ImagePadding, top, paint);
        canvas.drawLine(right- ImagePadding, top, right+(quaterFullWidth/2F)-ImagePadding, top + fullHeight, paint);
        canvas.drawLine(right+(quaterFullWidth/2F)- ImagePadding, top+fullHeight, left, top1+ quarterFullHeight, paint);
        canvas.drawLine(left, top1+ quarterFullHeight, left,top, paint);
        canvas.drawLine(left, top, left,top, paint);

        // Children draw after the outline and cover it where they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
