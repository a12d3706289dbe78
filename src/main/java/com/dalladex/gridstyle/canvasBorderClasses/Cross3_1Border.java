/*
 * Strokes a right triangle in the top-left of a RelativeLayout, inset by ImagePadding. Its sides
 * are a top edge, a diagonal from the top-right corner to the bottom-left, and the left edge. It
 * uses the shared selctedColor with a 5 pixel stroke. Every constructor runs init, which scales
 * the corner radius and puts the view on a software layer. dispatchDraw then draws the outline
 * before the children.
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

public class Cross3_1Border extends RelativeLayout
{
    public Paint paint = new Paint();
    private static final float CORNER_RADIUS = 180;
    public static Region r;
    private float cornerRadius;

    public Cross3_1Border(final Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public Cross3_1Border(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Cross3_1Border(final Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(final Context context, AttributeSet attrs, int defStyle)
    {

        // Scales the 180 dip constant by display density, giving 360 pixels at density 2.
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
        paint.setStrokeWidth(5);

        int left = 0;
        int top = 0;
        int right = getWidth() / 2;
        int bottom = getWidth() / 4;
        int top1 = getHeight() / 2;
        int right1 = getHeight() / 4;

        float fullWidth = getWidth();
        float fullHeight = getHeight();

        // For width 400, height 300 and ImagePadding 10, the corners are (10,10), (390,10) and
        // (10,290).
        canvas.drawLine(left+ImagePadding, top+ImagePadding, fullWidth-ImagePadding, top+ImagePadding , paint);
        // The x of the lower end is top + ImagePadding, which equals left + ImagePadding because
        // both are 0.
        canvas.drawLine(fullWidth-ImagePadding, top+ImagePadding, top+ImagePadding, fullHeight-ImagePadding, paint);
        // For a view of the same size, the diagonal is the same segment Cross3_3Border draws, so
        // the two triangles meet along it.
        canvas.drawLine(top+ImagePadding, fullHeight-ImagePadding, top+ImagePadding, top+ImagePadding, paint);

        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
