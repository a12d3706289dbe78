/*
 * Strokes a four-sided outline in the shared selected colour over a RelativeLayout. It follows the
 * left edge, a short bottom edge out to a quarter of the width, a slanted edge up to the top, and
 * the top edge back, all inset by LayoutActivity.ImagePadding. The children draw after the lines.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.LayoutActivity;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class LeftLayout2_16Border extends RelativeLayout {
    public Paint strokePaint;
    public LeftLayout2_16Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout2_16Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout2_16Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();

        setLayerType(LAYER_TYPE_SOFTWARE,null);

    }
    @Override
    public void dispatchDraw(Canvas canvas) {

        strokePaint  = CanvasPaint.createSavedPaint(canvas);
        strokePaint.setColor(SlideApplication.selctedColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8);

        int x = (getWidth()/2);
        int y = (getWidth()/4);
        int w = (getHeight()/2);
        int h = (getHeight()/4);
        int right = getWidth();
        int bottom = getHeight();

        // With width 400, height 800 and padding 10, the corners are (10,10), (10,790), (95,790)
        // and (395,10).
        canvas.drawLine(0  + LayoutActivity.ImagePadding , 0  + LayoutActivity.ImagePadding ,  0  + LayoutActivity.ImagePadding ,bottom  - LayoutActivity.ImagePadding, strokePaint);
        canvas.drawLine(0 + LayoutActivity.ImagePadding , bottom - LayoutActivity.ImagePadding , y-LayoutActivity.ImagePadding/2 , bottom-LayoutActivity.ImagePadding , strokePaint);
        // The top-right corner sits at x + h, half the width plus a quarter of the height, so its
        // place depends on the aspect ratio. Width 400 and height 800 give 400 - padding/2, while
        // a 400 by 400 view gives 300 - padding/2.
        canvas.drawLine(y-LayoutActivity.ImagePadding/2,bottom - LayoutActivity.ImagePadding,x+h-LayoutActivity.ImagePadding/2, 0 + LayoutActivity.ImagePadding,strokePaint);
        canvas.drawLine(x+h-LayoutActivity.ImagePadding/2, 0 + LayoutActivity.ImagePadding,  0 + LayoutActivity.ImagePadding,0 + LayoutActivity.ImagePadding,strokePaint);



        super.dispatchDraw(canvas);
        canvas.restore();


    }

}
