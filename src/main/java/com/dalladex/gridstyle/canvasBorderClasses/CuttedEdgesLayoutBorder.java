/*
 * Strokes an outline with a zigzag bottom over a RelativeLayout's children. The left edge runs
 * down, six slanted segments cross the bottom, and the right edge runs back up, all inset by
 * ImagePadding. No segment joins the two top ends. The colour comes from the shared selctedColor
 * with an 8 pixel stroke, and the children are drawn after the lines.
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

public class CuttedEdgesLayoutBorder extends RelativeLayout {

    public Paint paint;

    public CuttedEdgesLayoutBorder(final Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public CuttedEdgesLayoutBorder(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CuttedEdgesLayoutBorder(final Context context, AttributeSet attrs, int defStyle)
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
        int bottom = getWidth() / 4;
        int top1 = getHeight() / 2;

        float fullWidth = getWidth();
        float fullHeight = getHeight();
        float halfFullWidth= getWidth() / 2;
        float quarterFullHeight= getHeight() / 4;
        float step=fullWidth/6F;
        // The high points of the zigzag sit at half plus a quarter of the height; both parts are
        // integer divisions, so a height of 400 gives 300.
        float stepHeight= (top1+quarterFullHeight);

        // For width 600, height 400 and ImagePadding 10, the points are (10,10), (10,390),
        // (100,290), (200,390), (300,290), (400,390), (500,290), (590,390) and (590,10).
        canvas.drawLine(left+ImagePadding,top+ImagePadding, left+ImagePadding, fullHeight-ImagePadding, paint);
        canvas.drawLine(left+ImagePadding,fullHeight-ImagePadding, left+step, stepHeight-ImagePadding, paint);
        // The low points fall at thirds of the width, computed in float, and the high points at
        // one, three and five sixths; a third equals two sixths, so the teeth are evenly spaced.
        canvas.drawLine(left+step, stepHeight-ImagePadding, (left+fullWidth/3), fullHeight-ImagePadding, paint);
        canvas.drawLine((left+fullWidth/3), fullHeight-ImagePadding, (left+halfFullWidth), stepHeight-ImagePadding, paint);
        canvas.drawLine((left+halfFullWidth), stepHeight-ImagePadding,(left+fullWidth/3+fullWidth/3), fullHeight-ImagePadding, paint);
        canvas.drawLine((left+fullWidth/3+fullWidth/3),fullHeight-ImagePadding, (left+step*5), stepHeight-ImagePadding, paint);
        canvas.drawLine((left+step*5), stepHeight-ImagePadding, (fullWidth-ImagePadding), fullHeight-ImagePadding, paint);
        canvas.drawLine((fullWidth-ImagePadding), fullHeight-ImagePadding, (fullWidth-ImagePadding), top+ImagePadding, paint);

        // Children draw after the outline and cover it where they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
