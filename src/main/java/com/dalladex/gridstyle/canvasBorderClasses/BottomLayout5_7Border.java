/*
 * A RelativeLayout that strokes a trapezoid, narrow at the top and wide at the bottom, centred on
 * its width, in the shared selected color. The trapezoid is scaled to the view's size. Each
 * constructor finishes in init, which switches the view to software rendering. dispatchDraw builds
 * a fresh paint, draws the four sides, and then draws the children above them.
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

public class BottomLayout5_7Border extends RelativeLayout {
    public Paint paint;
    public BottomLayout5_7Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BottomLayout5_7Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BottomLayout5_7Border(Context context, AttributeSet attrs, int defStyle) {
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
        // wdt is stored as a float but filled by integer division.
        float wdt = (getWidth()/2);
        int width = (getWidth()/4);
        int hgt = (getHeight()/2);
        int height = (getHeight()/4);

        // outline of this cell, inset by the image padding
        canvas.drawLine(0+2*LayoutActivity.ImagePadding,getHeight()-LayoutActivity.ImagePadding, (wdt-wdt/3)+LayoutActivity.ImagePadding/2,0+LayoutActivity.ImagePadding/2, paint);
        // At 400 by 300 with padding P the corners are (2P, 300-P), (133.33+P/2, P/2),
        // (266.67-P/2, P/2) and (400-2P, 300-P).
        canvas.drawLine((wdt-wdt/3)+LayoutActivity.ImagePadding/2,0+LayoutActivity.ImagePadding/2, (wdt+wdt/3)-LayoutActivity.ImagePadding/2,0+LayoutActivity.ImagePadding/2, paint);
        // Both pairs of corners mirror each other about wdt, exactly so only when the width is
        // even, since wdt truncates an odd width.
        canvas.drawLine((wdt+wdt/3)-LayoutActivity.ImagePadding/2,0+LayoutActivity.ImagePadding/2, (getWidth()-2*LayoutActivity.ImagePadding),(getHeight()-LayoutActivity.ImagePadding), paint);
        canvas.drawLine((getWidth()-2*LayoutActivity.ImagePadding),(getHeight()-LayoutActivity.ImagePadding), 0+2*LayoutActivity.ImagePadding,((getHeight())-LayoutActivity.ImagePadding), paint);
        canvas.drawLine(0+2*LayoutActivity.ImagePadding,((getHeight())-LayoutActivity.ImagePadding), 0+2*LayoutActivity.ImagePadding,((getHeight())-LayoutActivity.ImagePadding), paint);

        // The children draw after the outline and cover it where they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
