/*
 * Strokes a six-sided band along the diagonal of a RelativeLayout, with the top-left and
 * bottom-right corners cut away. It uses the shared selctedColor with a 5 pixel stroke. The
 * corners beside the cuts sit half an ImagePadding away from the view's vertical and horizontal
 * centre lines, and the outer edges are inset by a full ImagePadding. The outline is drawn first,
 * and the children draw over it.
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

public class Cross3_2Border extends RelativeLayout {

    public static Region r;
    public Paint paint = new Paint();


    public Cross3_2Border(final Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public Cross3_2Border(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Cross3_2Border(final Context context, AttributeSet attrs, int defStyle)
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

        // For width 400, height 300 and ImagePadding 10, the corners are (205,10), (390,10),
        // (390,145), (195,290), (10,290) and (10,155).
        canvas.drawLine(right+ImagePadding/2, top+ImagePadding, fullWidth-ImagePadding, top+ImagePadding , paint);
        canvas.drawLine(fullWidth-ImagePadding, top+ImagePadding, fullWidth-ImagePadding, top1-ImagePadding/2, paint);
        // Both slanted edges span (width - padding)/2 across and (height - padding)/2 vertically,
        // so this edge and the closing one are parallel.
        canvas.drawLine(fullWidth-ImagePadding, top1-ImagePadding/2, right-ImagePadding/2, fullHeight-ImagePadding, paint);
        canvas.drawLine(right-ImagePadding/2, fullHeight-ImagePadding, left+ImagePadding, fullHeight-ImagePadding, paint);
        canvas.drawLine(left+ImagePadding, fullHeight-ImagePadding, left+ImagePadding, top1+ImagePadding/2, paint);
        canvas.drawLine(left+ImagePadding, top1+ImagePadding/2, right+ImagePadding/2, top+ImagePadding, paint);

        // Children draw after the outline and cover it where they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
