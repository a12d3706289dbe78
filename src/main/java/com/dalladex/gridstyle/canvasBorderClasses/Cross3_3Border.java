/*
 * Strokes a right triangle in the bottom-right of a RelativeLayout, inset by ImagePadding. Its
 * sides are the right edge, the bottom edge, and a diagonal from the bottom-left back to the
 * top-right. It uses the shared selctedColor with a 5 pixel stroke. Every constructor calls init,
 * which places the view on a software layer, and the outline is drawn before the children so they
 * sit on top of it.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import static com.dalladex.gridstyle.LayoutActivity.ImagePadding;
import static com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication.selctedColor;

import drawing.CanvasPaint;

public class Cross3_3Border extends RelativeLayout {

    public static Region r;
    public Paint paint = new Paint();


    public Cross3_3Border(final Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public Cross3_3Border(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Cross3_3Border(final Context context, AttributeSet attrs, int defStyle)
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
        paint.setStrokeWidth(5);

        int left = 0;
        int top = 0;
        int right = getWidth() / 2;
        int bottom = getWidth() / 4;
        int top1 = getHeight() / 2;
        int right1 = getHeight() / 4;

        float fullWidth = getWidth();
        float fullHeight = getHeight();

        // For width 400, height 300 and ImagePadding 10, the corners are (390,10), (390,290) and
        // (10,290).
        canvas.drawLine(fullWidth-ImagePadding, top+ImagePadding, fullWidth-ImagePadding, fullHeight-ImagePadding , paint);
        canvas.drawLine(fullWidth-ImagePadding, fullHeight-ImagePadding, left+ImagePadding, fullHeight-ImagePadding , paint);
        // For a view of the same size, this diagonal matches the one in Cross3_1Border.
        canvas.drawLine(left+ImagePadding, fullHeight-ImagePadding, fullWidth-ImagePadding, top+ImagePadding, paint);

        // Children draw after the outline and cover it where they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
