/*
 * A RelativeLayout that, each time it draws, strokes a triangle rising from the bottom edge to a
 * peak near the top. The triangle is sized from the view's own dimensions and coloured with the
 * shared selected color. All constructors call init, which puts the view on a software layer.
 * dispatchDraw builds a new paint, draws the three sides, then draws the children on top.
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

public class Bottom4_21Border extends RelativeLayout {
    public Paint paint;
    public Bottom4_21Border(Context context) {
        super(context);
        init(context, null, 0);
    }
    public Bottom4_21Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public Bottom4_21Border(Context context, AttributeSet attrs, int defStyle) {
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
        int hgt = (getHeight()/2);
        float height = (getHeight()/4);

        // outline of this cell, inset by the image padding
        canvas.drawLine(0+LayoutActivity.ImagePadding,((getHeight()))-LayoutActivity.ImagePadding, (wdt+width/2),((height)+0)+LayoutActivity.ImagePadding, paint);
        // At 400 by 300 with padding P the vertices are (P, 300-P), (250, 75+P) and (400-2P,
        // 300-P); the right base corner is inset by twice the padding while the left uses it once.
        canvas.drawLine((wdt+width/2),((height)+0)+LayoutActivity.ImagePadding, (getWidth()-2*LayoutActivity.ImagePadding),(getHeight()-LayoutActivity.ImagePadding), paint);
        // This closes the triangle along the bottom edge, held P above the view's bottom.
        canvas.drawLine((getWidth()-2*LayoutActivity.ImagePadding),(getHeight()-LayoutActivity.ImagePadding), (0+LayoutActivity.ImagePadding),(getHeight()-LayoutActivity.ImagePadding), paint);
        canvas.drawLine((0+LayoutActivity.ImagePadding),(getHeight()-LayoutActivity.ImagePadding), (0+LayoutActivity.ImagePadding),(getHeight()-LayoutActivity.ImagePadding), paint);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
