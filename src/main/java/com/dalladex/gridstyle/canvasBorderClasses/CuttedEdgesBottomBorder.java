/*
 * Strokes a closed outline with a zigzag top over a RelativeLayout's children. Six slanted
 * segments cross the top, then the right, bottom and left edges follow, inset by ImagePadding. The
 * colour comes from the shared selctedColor and the stroke is 8 pixels. The zigzag divides the
 * width into sixths, and its depth is a quarter of the height. Children are drawn after the
 * outline.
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

public class CuttedEdgesBottomBorder extends RelativeLayout {

    public Paint paint;

    public CuttedEdgesBottomBorder(final Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public CuttedEdgesBottomBorder(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CuttedEdgesBottomBorder(final Context context, AttributeSet attrs, int defStyle)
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
    public void dispatchDraw(Canvas canvas) {

        paint = CanvasPaint.createSavedPaint(canvas);
        paint.setColor(selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);

        int left = 0;
        int top = 0;
        int right = getWidth() / 2;
        int bottom = getWidth() / 4;
        int top1 = getHeight() / 2;

        float fullWidth = getWidth();
        float fullHeight = getHeight();
        // Integer division before widening: a height of 403 gives 100.0.
        float quarterFullHeight= getHeight() / 4;
        // Each segment spans one sixth of the width, so the high points fall at one, three and
        // five sixths and the low points at two and four sixths.
        float step=fullWidth/6F;
        float stepHeight= quarterFullHeight;

        // For width 600, height 400 and ImagePadding 10, the points run (10,110), (100,10),
        // (200,110), (300,10), (400,110), (500,10), (590,110), then (590,390) and (10,390);
        // horizontally, only the two ends of the zigzag are pulled in by the padding.
        canvas.drawLine(left+ImagePadding,top+stepHeight+ImagePadding, left+step, top+ImagePadding, paint);
        canvas.drawLine(left+step, top+ImagePadding, left+step*2, top+stepHeight+ImagePadding, paint);
        canvas.drawLine(left+step*2, top+stepHeight+ImagePadding, left+step*3, top+ImagePadding, paint);
        canvas.drawLine(left+step*3,top+ImagePadding, left+step*4, top+stepHeight+ImagePadding, paint);
        canvas.drawLine(left+step*4,top+stepHeight+ImagePadding, left+step*5, top+ImagePadding, paint);
        canvas.drawLine(left+step*5,top+ImagePadding, fullWidth-ImagePadding, top+stepHeight+ImagePadding, paint);
        canvas.drawLine(fullWidth-ImagePadding,top+stepHeight+ImagePadding, fullWidth-ImagePadding, fullHeight-ImagePadding, paint);
        canvas.drawLine(fullWidth-ImagePadding,fullHeight-ImagePadding, left+ImagePadding, fullHeight-ImagePadding, paint);
        canvas.drawLine(left+ImagePadding,fullHeight-ImagePadding, left+ImagePadding, top+stepHeight+ImagePadding, paint);

        // Children draw after the outline and cover it where they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
