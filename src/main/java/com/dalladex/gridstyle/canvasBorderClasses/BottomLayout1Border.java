/*
 * A RelativeLayout that outlines a four-sided shape with a vertical left edge, horizontal top and
 * bottom, and a slanted right edge, stroked in the shared selected color. The shape is sized from
 * the view's own dimensions. All constructors call init, which sets a software layer. dispatchDraw
 * makes a fresh paint, draws the four sides, then lets the children draw over them.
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

public class BottomLayout1Border extends RelativeLayout {
    public Paint paint;
    public BottomLayout1Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BottomLayout1Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BottomLayout1Border(Context context, AttributeSet attrs, int defStyle) {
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
        int width = (getWidth()/4);
        int hgt = (getHeight()/2);
        int height = (getHeight()/4);

        // outline of this cell, inset by the image padding
        canvas.drawLine(0+LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding/2, 0+LayoutActivity.ImagePadding,getHeight()-LayoutActivity.ImagePadding, paint);
        // At 400 by 300 with padding P the corners are (P, P/2), (P, 300-P), (400-2P, 300-P) and
        // (266.67-P/2, P/2); wdt/3 divides a float, so it keeps the fraction.
        canvas.drawLine(0+LayoutActivity.ImagePadding,getHeight()-LayoutActivity.ImagePadding, (getWidth()-2*LayoutActivity.ImagePadding),(getHeight()-LayoutActivity.ImagePadding), paint);
        // The top edge is held only half a padding below the top, while the other sides use the
        // full padding or twice it.
        canvas.drawLine((getWidth()-2*LayoutActivity.ImagePadding),(getHeight()-LayoutActivity.ImagePadding), (wdt+wdt/3)-LayoutActivity.ImagePadding/2,0+LayoutActivity.ImagePadding/2, paint);
        canvas.drawLine((wdt+wdt/3)-LayoutActivity.ImagePadding/2,0+LayoutActivity.ImagePadding/2, 0+LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding/2, paint);

        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
