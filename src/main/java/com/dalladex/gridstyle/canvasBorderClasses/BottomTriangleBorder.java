/*
 * Strokes a triangle over a RelativeLayout's children, with its apex at the top centre and its
 * base along the bottom. The triangle is inset by the shared ImagePadding and coloured with the
 * shared selctedColor. Every constructor runs init, which scales the corner radius to pixels and
 * puts the view on a software layer. dispatchDraw configures the paint, draws the three sides,
 * then lets the children draw above them.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import static com.dalladex.gridstyle.LayoutActivity.ImagePadding;
import static com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication.selctedColor;

import drawing.CanvasPaint;

public class BottomTriangleBorder extends RelativeLayout
{
    public Paint paint = new Paint();
    /**
     * Given in density-independent pixels; init scales it to physical pixels.
     */
    private static final float CORNER_RADIUS = 180;
    public static Region r;
    private float cornerRadius;

    public BottomTriangleBorder(final Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public BottomTriangleBorder(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BottomTriangleBorder(final Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(final Context context, AttributeSet attrs, int defStyle)
    {

        // At a display density of 2 the 180 dip constant becomes 360 pixels.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS, context.getResources().getDisplayMetrics());
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas){

        paint = CanvasPaint.createSavedPaint(canvas);
        paint.setColor(selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is in pixels, and about half of it falls on each side of a line.
        paint.setStrokeWidth(8);

        int left = 0;
        int top = 0;
        float halfFullWidth = getWidth() / 2;
        int bottom = getWidth() / 4;
        int top1 = getHeight() / 2;
        int right1 = getHeight() / 4;

        float fullWidth = getWidth();
        float fullHeight = getHeight();

        // With width 400, height 300 and ImagePadding 10, the corners are (20,290), (200,10) and
        // (380,290), so the base is inset twice the padding from each side.
        canvas.drawLine(left + ImagePadding*2, fullHeight-ImagePadding, halfFullWidth, top + ImagePadding, paint);
        canvas.drawLine(halfFullWidth, top + ImagePadding,fullWidth-ImagePadding*2, fullHeight-ImagePadding, paint);
        canvas.drawLine(fullWidth-ImagePadding*2, fullHeight-ImagePadding, left+ImagePadding*2, fullHeight-ImagePadding, paint);

        // Drawing the children after the sides keeps them on top of the outline.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
