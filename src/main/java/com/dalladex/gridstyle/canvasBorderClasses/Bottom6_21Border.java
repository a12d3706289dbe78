/*
 * A RelativeLayout that strokes a triangle standing on its bottom edge with its apex on the
 * vertical centre line, in the shared selected color. The triangle is scaled to the view's own
 * size. The constructors share init, which enables a software layer. dispatchDraw rebuilds the
 * paint, computes half and quarter sizes, draws three sides, and leaves the children to draw above
 * them.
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

public class Bottom6_21Border extends RelativeLayout {
    public Paint paint;
    public Bottom6_21Border(Context context) {
        super(context);
        init(context, null, 0);
    }
    public Bottom6_21Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public Bottom6_21Border(Context context, AttributeSet attrs, int defStyle) {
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
        // A new Paint replaces the public field on every pass.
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
        canvas.drawLine(width+LayoutActivity.ImagePadding,(getHeight())-LayoutActivity.ImagePadding, (wdt),((hgt+height)+0)+LayoutActivity.ImagePadding, paint);
        // At 400 by 300 with padding P the corners are (100+P, 300-P), (200, 225+P) and (300-P,
        // 300-P), so the base is symmetric about x = 200 and spans 200-2P.
        canvas.drawLine(wdt,((hgt+height)+0)+LayoutActivity.ImagePadding, (width+wdt)-LayoutActivity.ImagePadding,(getHeight())-LayoutActivity.ImagePadding, paint);
        canvas.drawLine((width+wdt)-LayoutActivity.ImagePadding,(getHeight())-LayoutActivity.ImagePadding, (width)+LayoutActivity.ImagePadding,(getHeight())-LayoutActivity.ImagePadding, paint);
        canvas.drawLine((width)+LayoutActivity.ImagePadding,(getHeight())-LayoutActivity.ImagePadding, (width)+LayoutActivity.ImagePadding,(getHeight())-LayoutActivity.ImagePadding, paint);
        // Children come after the outline and cover it where they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
