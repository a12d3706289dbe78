/*
 * Strokes a closed four-sided outline across the upper part of this RelativeLayout, its bottom
 * edge sloping down from right to left, in the colour selctedColor and inset by ImagePadding.
 * dispatchDraw builds the paint, derives corners from the current size, strokes the edges, draws
 * the children over them and restores the canvas.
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

public class Top6_25Border extends RelativeLayout {
    public Paint paint;
    public Top6_25Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top6_25Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top6_25Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        final Resources res = context.getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();
        // Forces a software layer for this view.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Drawing here rather than in onDraw works even without a background, since a ViewGroup skips
     * onDraw by default.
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
        // Half and quarter heights truncate as ints before widening to float: height 301 gives 150
        // and 75.
        float center_y1 = (getHeight() / 2);
        float center_y2 = (getHeight() / 4);
        float center_y4=     getHeight();
        // Width 400, height 300, padding 10: (10,10), (390,10), (390,65), (10,215), back to
        // (10,10).
        canvas.drawLine(left+ImagePadding, top+ImagePadding, right-ImagePadding, top+ImagePadding, paint);
        canvas.drawLine(right-ImagePadding, top+ImagePadding, right-ImagePadding, center_y2-ImagePadding, paint);
        // The sloped edge ends at three quarters of the height less padding: height 300 and
        // padding 10 give 150+75-10 = 215.
        canvas.drawLine(right-ImagePadding, center_y2-ImagePadding, left+ImagePadding,center_y1+center_y2-ImagePadding, paint);
        canvas.drawLine(left+ImagePadding, center_y1+center_y2-ImagePadding, left+ImagePadding,top+ImagePadding, paint);
        canvas.drawLine(left+ImagePadding, top+ImagePadding, left+ImagePadding,top+ImagePadding, paint);


        super.dispatchDraw(canvas);
        // Pairs with a canvas save; this method makes none itself, so it relies on the
        // createSavedPaint call.
        canvas.restore();


    }
}
