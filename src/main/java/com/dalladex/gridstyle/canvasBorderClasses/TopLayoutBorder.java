/*
 * Strokes a closed four-sided outline in the colour selctedColor across the upper part of this
 * RelativeLayout, with a bottom edge sloping down from left to right. dispatchDraw takes a paint
 * from CanvasPaint.createSavedPaint, derives corners from the current size and ImagePadding,
 * strokes the edges, draws the children over them and restores the canvas.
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

public class TopLayoutBorder extends RelativeLayout {
    public Paint paint;
    public TopLayoutBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopLayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopLayoutBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        final Resources res = context.getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * A ViewGroup skips onDraw by default without a background, so drawing happens in this
     * override.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        paint = CanvasPaint.createSavedPaint(canvas);
        paint.setColor(selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);

        int left = 0;
        float right = getWidth();
        int top = 0;
        int center_x = (getWidth() / 2);
        int center_y = (getWidth() / 4);
        // Half and quarter heights are int divisions widened to float: height 301 gives 150 and
        // 75.
        float center_y1 = (getHeight() / 2);
        float center_y2 = (getHeight() / 4);
        float center_y4=     getHeight();
        // Width 400, height 300, padding 10: (10,10), (10,70), (390,220), (390,10), back to
        // (10,10).
        canvas.drawLine(left+ImagePadding, top+ImagePadding, left+ImagePadding, center_y2-ImagePadding/2, paint);
        canvas.drawLine(left+ImagePadding, center_y2-ImagePadding/2, right-ImagePadding, center_y2+center_y1-ImagePadding/2, paint);
        canvas.drawLine(right-ImagePadding, center_y2+center_y1-ImagePadding/2, right-ImagePadding,top+ImagePadding, paint);
        canvas.drawLine(right-ImagePadding, top+ImagePadding, left+ImagePadding,top+ImagePadding, paint);


        super.dispatchDraw(canvas);
        // Canvas.restore needs a prior save; in this method only the createSavedPaint call could
        // have made it.
        canvas.restore();


    }
}
