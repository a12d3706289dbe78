/*
 * Strokes a tilted closed quadrilateral in the upper half of this RelativeLayout, in the colour
 * selctedColor and inset by ImagePadding. Each dispatchDraw takes a paint from
 * CanvasPaint.createSavedPaint, derives the corners from the current size, strokes them, lets the
 * children draw over the lines and restores the canvas.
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

public class Top8_20Border extends RelativeLayout {
    public Paint paint;
    public Top8_20Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top8_20Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top8_20Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        final Resources res = context.getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Lines stroked before super.dispatchDraw sit under the children; a ViewGroup skips onDraw by
     * default without a background, so this override is where drawing happens.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
        paint = CanvasPaint.createSavedPaint(canvas);
        paint.setColor(selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);

        int top = 0;
        float center_x = (getWidth() / 2);
        float center_y = (getWidth() / 4);
        float center_y1 = (getHeight() / 2);
        // The value is stored as a float, so the later center_y2/2 keeps fractions: height 300
        // gives 75 here and then 37.5 rather than 37.
        float center_y2 = (getHeight() / 4);
        float center_y3 = getWidth();
        float center_y4=     getHeight();
        // Width 400, height 300, padding 10: (100,10), (240,37.5), (200,140), (50,102.5), back to
        // (100,10).
        canvas.drawLine(center_y, top+ImagePadding, center_x+center_y/2-ImagePadding, center_y2/2, paint);
        canvas.drawLine(center_x+center_y/2-ImagePadding, center_y2/2, center_x, center_y1-ImagePadding, paint);
        canvas.drawLine(center_x, center_y1-ImagePadding, center_y/2,center_y2+center_y2/2-ImagePadding, paint);
        canvas.drawLine(center_y/2, center_y2+center_y2/2-ImagePadding, center_y,ImagePadding, paint);
        canvas.drawLine(center_y, ImagePadding, center_y,top+ImagePadding, paint);


        super.dispatchDraw(canvas);
        // Needs a matching save; the only candidate in this method is the createSavedPaint call.
        canvas.restore();


    }
}
