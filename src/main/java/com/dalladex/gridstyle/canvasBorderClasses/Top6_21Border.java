/*
 * Strokes a closed four-sided outline in the colour selctedColor, inset by ImagePadding, under
 * this RelativeLayout's children. dispatchDraw gets a paint from CanvasPaint.createSavedPaint,
 * derives the corners from the current width and height, strokes the edges, lets the children draw
 * over them and restores the canvas.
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

public class Top6_21Border extends RelativeLayout {
    public Paint paint;
    public Top6_21Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top6_21Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top6_21Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        final Resources res = context.getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();
        // Renders this view through a software layer instead of hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * A ViewGroup skips onDraw by default when it has no background, so the outline is drawn in
     * this override instead.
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
        int top = 0;
        // Integer division truncates before the float assignment: width 401 gives 200, not 200.5.
        float center_x = (getWidth() / 2);
        float center_y = (getWidth() / 4);
        float center_y1 = (getHeight() / 2);
        float center_y2 = (getHeight() / 4);
        float center_y3 = getWidth();
        float center_y4=     getHeight();
        // With width 400, height 300 and padding 10 the path is (10,10), (290,10), (100,140),
        // (10,65), then back to (10,10).
        canvas.drawLine(left+ImagePadding, top+ImagePadding, center_x+center_y-ImagePadding, top+ImagePadding, paint);
        canvas.drawLine(center_x+center_y-ImagePadding, top+ImagePadding, center_y, center_y1-ImagePadding, paint);
        canvas.drawLine(center_y, center_y1-ImagePadding, left+ImagePadding,center_y2-ImagePadding, paint);
        canvas.drawLine(left+ImagePadding, center_y2-ImagePadding, left+ImagePadding,top+ImagePadding, paint);
        canvas.drawLine(left+ImagePadding, top+ImagePadding, left+ImagePadding,top+ImagePadding, paint);


        super.dispatchDraw(canvas);
        // Canvas.restore needs a matching earlier save, and this method makes no save of its own,
        // so it relies on the paint helper call above.
        canvas.restore();


    }
}
