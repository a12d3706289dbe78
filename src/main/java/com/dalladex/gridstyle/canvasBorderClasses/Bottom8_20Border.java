/*
 * A RelativeLayout that strokes a tilted four-sided outline in its lower-right region, in the
 * shared selected color. The outline is rebuilt from the view's size on every draw. Each
 * constructor calls init to move rendering to a software layer. dispatchDraw prepares the paint,
 * computes half and quarter sizes, and draws the closed path. It finishes with the default child
 * drawing.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.LayoutActivity;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class Bottom8_20Border extends RelativeLayout {
    public Paint paint;
    public Bottom8_20Border(Context context) {
        super(context);
        init(context, null, 0);
    }
    public Bottom8_20Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public Bottom8_20Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }
    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE,
                null);
    }
    @Override
    public void dispatchDraw(Canvas canvas) {
        paint = CanvasPaint.createSavedPaint(canvas);
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        float wdt = (getWidth()/2);
        float width = (getWidth()/4);
        float hgt = (getHeight()/2);
        float height = (getHeight()/4);

        // outline of this cell, inset by the image padding
        canvas.drawLine((width+width/2)+LayoutActivity.ImagePadding,((getHeight()-height/2)), (wdt),(hgt)+LayoutActivity.ImagePadding, paint);
        // For 400 by 300 with padding P the path is (150+P, 262.5), (200, 150+P), (350-P, 187.5),
        // (300, 300-P) and back to the start.
        canvas.drawLine((wdt),(hgt)+LayoutActivity.ImagePadding, (getWidth()-width/2)-LayoutActivity.ImagePadding,(hgt+height/2), paint);
        // Each corner is inset by P in one direction only, x for the first and third, y for the
        // second and fourth.
        canvas.drawLine((getWidth()-width/2)-LayoutActivity.ImagePadding,(hgt+height/2), (wdt+width),getHeight()-LayoutActivity.ImagePadding, paint);
        canvas.drawLine((wdt+width),getHeight()-LayoutActivity.ImagePadding, (width+width/2)+LayoutActivity.ImagePadding,((getHeight()-height/2)), paint);
        canvas.drawLine((width+width/2)+LayoutActivity.ImagePadding,((getHeight()-height/2)), (width+width/2)+LayoutActivity.ImagePadding,((getHeight()-height/2)), paint);
        // Children are drawn after the outline, on top of it.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
