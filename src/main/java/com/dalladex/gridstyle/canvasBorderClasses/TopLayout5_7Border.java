/*
 * Strokes a trapezoid in the colour selctedColor over this RelativeLayout: a wide top edge near
 * the top and a narrow bottom edge centred on the middle third of the width. dispatchDraw gets a
 * paint from CanvasPaint.createSavedPaint, derives points from the current size and ImagePadding,
 * strokes the edges, lets the children draw over them and restores the canvas.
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

public class TopLayout5_7Border extends RelativeLayout {
    public Paint paint;
    public TopLayout5_7Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopLayout5_7Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopLayout5_7Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        final Resources res = context.getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Stroked before super.dispatchDraw, so the children paint over the outline.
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
        // Int division happens before widening: width 401 gives 200. The later center_x/3 is float
        // division and keeps its fraction.
        float center_x = (getWidth() / 2);
        int center_y = (getWidth() / 4);
        int center_y1 = (getHeight() / 2);
        int center_y2 = (getHeight() / 4);
        float center_y4=     getHeight();

        // The bottom edge spans center_x minus and plus a third of center_x, pulled in by half a
        // padding. Width 400, height 300, padding 10: (20,10), (138.33,295), (261.67,295),
        // (380,10), back to (20,10).
        canvas.drawLine(left+ImagePadding*2, top+ImagePadding, center_x-center_x/3+ImagePadding/2, center_y4-ImagePadding/2, paint);
        canvas.drawLine(center_x-center_x/3+ImagePadding/2, center_y4-ImagePadding/2, center_x+center_x/3-ImagePadding/2, center_y4-ImagePadding/2, paint);
        canvas.drawLine(center_x+center_x/3-ImagePadding/2, center_y4-ImagePadding/2, right-ImagePadding*2,top+ImagePadding, paint);
        canvas.drawLine(right-ImagePadding*2, top+ImagePadding, left+ImagePadding*2,top+ImagePadding, paint);
        canvas.drawLine(left+ImagePadding*2, top+ImagePadding, left+ImagePadding*2,top+ImagePadding, paint);


        super.dispatchDraw(canvas);
        // Balances a save that, within this method, can only come from the createSavedPaint call.
        canvas.restore();


    }
}
