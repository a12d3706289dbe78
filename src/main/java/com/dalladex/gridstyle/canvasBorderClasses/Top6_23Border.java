/*
 * Strokes a closed four-sided outline in the right half of this RelativeLayout, in the colour
 * selctedColor and inset by ImagePadding. Each dispatchDraw takes a fresh paint from
 * CanvasPaint.createSavedPaint, computes corners from the current width and height, strokes the
 * edges, then draws the children over them and restores the canvas.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import static com.dalladex.gridstyle.LayoutActivity.ImagePadding;
import static com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication.selctedColor;

import drawing.CanvasPaint;

public class Top6_23Border extends RelativeLayout {
    public Paint paint;
    public Top6_23Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top6_23Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top6_23Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        final Resources res = context.getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();
        // Draws this view through a software layer rather than hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * The outline is stroked before super.dispatchDraw, so any child overlapping an edge covers
     * it.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        paint = CanvasPaint.createSavedPaint(canvas);
        paint.setColor(selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);

        float right = getWidth();
        int top = 0;
        float center_x = (getWidth() / 2);
        float center_y = (getWidth() / 4);
        // Both operands are ints, so the size truncates before widening to float: height 301 gives
        // 150 here and 75 on the next line.
        float center_y1 = (getHeight() / 2);
        float center_y2 = (getHeight() / 4);
        float center_y4=     getHeight();
        // Width 400, height 300, padding 10: (210,10) to (390,10) to (200,140) to (110,75) and
        // back to (210,10).
        canvas.drawLine(center_x+ImagePadding, top+ImagePadding, right-ImagePadding, top+ImagePadding, paint);
        canvas.drawLine(right-ImagePadding, top+ImagePadding, center_x, center_y1-ImagePadding, paint);
        canvas.drawLine(center_x, center_y1-ImagePadding, center_y+ImagePadding,center_y2, paint);
        canvas.drawLine(center_y+ImagePadding, center_y2, center_x+ImagePadding,ImagePadding, paint);
        canvas.drawLine(center_x+ImagePadding, ImagePadding, center_x+ImagePadding,ImagePadding, paint);


        super.dispatchDraw(canvas);
        // Canvas.restore requires an earlier matching save, and the only candidate in this method
        // is the createSavedPaint call, so keep the two together.
        canvas.restore();


    }
}
