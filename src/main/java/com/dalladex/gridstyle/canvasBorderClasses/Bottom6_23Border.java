/*
 * A RelativeLayout that draws a four-sided outline in its lower-right region, in the shared
 * selected color. The outline is recalculated from the view's width and height on each draw.
 * Construction ends in init, which switches to software rendering. dispatchDraw creates a stroke
 * paint and draws the closed path, then draws the children, which therefore sit over the lines.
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

public class Bottom6_23Border extends RelativeLayout {
    public Paint paint;
    public Bottom6_23Border(Context context) {
        super(context);
        init(context, null, 0);
    }
    public Bottom6_23Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public Bottom6_23Border(Context context, AttributeSet attrs, int defStyle) {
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
        // The 8-pixel stroke straddles each line, spreading 4 pixels to each side.
        paint.setStrokeWidth(8);
        float wdt = (getWidth()/2);
        float width = (getWidth()/4);
        float hgt = (getHeight()/2);
        // Quarter and half values come from integer division, so a 301-pixel height gives 150 and
        // 75.
        float height = (getHeight()/4);

        // outline of this cell, inset by the image padding
        canvas.drawLine(width+LayoutActivity.ImagePadding,(hgt+height), (wdt),((hgt+LayoutActivity.ImagePadding)), paint);
        // With 400 by 300 and padding P the path visits (100+P, 225), (200, 150+P), (400-P,
        // 300-P), (200+P, 300-P) and returns; the first corner's y has no padding added.
        canvas.drawLine((wdt),((hgt+LayoutActivity.ImagePadding)), (getWidth()-LayoutActivity.ImagePadding),(getHeight()-LayoutActivity.ImagePadding), paint);
        canvas.drawLine((getWidth()-LayoutActivity.ImagePadding),(getHeight()-LayoutActivity.ImagePadding), (wdt)+LayoutActivity.ImagePadding,(getHeight()-LayoutActivity.ImagePadding), paint);
        canvas.drawLine((wdt)+LayoutActivity.ImagePadding,(getHeight()-LayoutActivity.ImagePadding), (width)+LayoutActivity.ImagePadding,(hgt+height), paint);
        canvas.drawLine((width)+LayoutActivity.ImagePadding,(hgt+height), (width)+LayoutActivity.ImagePadding,(hgt+height), paint);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
