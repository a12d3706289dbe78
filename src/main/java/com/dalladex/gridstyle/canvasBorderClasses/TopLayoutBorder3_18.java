/*
 * Strokes a closed four-sided outline in the colour selctedColor over this RelativeLayout, with a
 * left edge slanting from near the top-left corner down to the bottom middle. dispatchDraw takes a
 * paint from CanvasPaint.createSavedPaint, derives corners from the current size and ImagePadding,
 * strokes the edges, draws the children on top and restores the canvas.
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

public class TopLayoutBorder3_18 extends RelativeLayout {
    public Paint paint;
    public TopLayoutBorder3_18(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopLayoutBorder3_18(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopLayoutBorder3_18(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        final Resources res = context.getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Lines go down before super.dispatchDraw, so the children cover them where they overlap.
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
        // Int division happens before widening: width 401 gives 200.
        float center_x = (getWidth() / 2);
        int center_y = (getWidth() / 4);
        int center_y1 = (getHeight() / 2);
        int center_y2 = (getHeight() / 4);
        float center_y4=     getHeight();
        // Width 400, height 300, padding 10: (20,10), (390,10), (390,295), (205,295), back to
        // (20,10).
        canvas.drawLine(left+ImagePadding*2, top+ImagePadding, right-ImagePadding, top+ImagePadding, paint);
        canvas.drawLine(right-ImagePadding, top+ImagePadding, right-ImagePadding,center_y4-ImagePadding/2, paint);
        // The bottom edge sits half a padding above the bottom and ends half a padding right of
        // centre.
        canvas.drawLine(right-ImagePadding, center_y4-ImagePadding/2, center_x+ImagePadding/2,  center_y4-ImagePadding/2, paint);
        canvas.drawLine(center_x+ImagePadding/2,  center_y4-ImagePadding/2, left+ImagePadding*2, top+ImagePadding, paint);


        super.dispatchDraw(canvas);
        // Matches a save that, in this method, only the createSavedPaint call can have made.
        canvas.restore();


    }
}
