/*
 * A RelativeLayout that outlines a four-sided shape anchored on its right and bottom edges,
 * stroked in the shared selected color. The shape is recomputed from the view's size on every
 * draw. Each constructor runs init to switch the view to a software layer. In dispatchDraw a new
 * paint is prepared and the outline is drawn. The children are drawn after it, so they sit above
 * the lines.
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

public class Bottom5_23Border extends RelativeLayout {
    public Paint paint;
    public Bottom5_23Border(Context context) {
        super(context);
        init(context, null, 0);
    }
    public Bottom5_23Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public Bottom5_23Border(Context context, AttributeSet attrs, int defStyle) {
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
        // The color is read from a static field on each pass, so a changed value takes effect only
        // when the view draws again.
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        int wdt = (getWidth()/2);
        float width = (getWidth()/4);
        float hgt = (getHeight()/2);
        float height = (getHeight()/4);

        // outline of this cell, inset by the image padding
        canvas.drawLine((width),((height)+0)+LayoutActivity.ImagePadding, (getWidth()-LayoutActivity.ImagePadding),((hgt)+0)+LayoutActivity.ImagePadding, paint);
        // For 400 by 300 with padding P the corners are (100, 75+P), (400-P, 150+P), (400-P,
        // 300-P) and (50+P, 300-P); the first carries no horizontal padding.
        canvas.drawLine((getWidth()-LayoutActivity.ImagePadding),((hgt)+0)+LayoutActivity.ImagePadding, (getWidth()-LayoutActivity.ImagePadding),(getHeight()-LayoutActivity.ImagePadding), paint);
        // width-width/2 is half a quarter, 50 pixels at a 400-pixel width.
        canvas.drawLine((getWidth()-LayoutActivity.ImagePadding),(getHeight()-LayoutActivity.ImagePadding), (width-width/2)+LayoutActivity.ImagePadding,(getHeight()-LayoutActivity.ImagePadding), paint);
        canvas.drawLine((width-width/2)+LayoutActivity.ImagePadding,(getHeight()-LayoutActivity.ImagePadding), (width),((height)+0)+LayoutActivity.ImagePadding, paint);
        canvas.drawLine((width),((height)+0)+LayoutActivity.ImagePadding, (width),((height)+0)+LayoutActivity.ImagePadding, paint);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
