/*
 * Sets up a stroke paint in the shared selection colour on each draw pass and exposes it through
 * borderPaint. It then lets the layout's children draw and calls canvas.restore(). The paint comes
 * from CanvasPaint.createSavedPaint and is set to an 8-pixel anti-aliased stroke.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class Left2_25Border extends RelativeLayout {

    /**
     * Public and reassigned on each pass, so outside code reading it sees the paint set up during
     * the latest draw. It is null until the view has drawn once.
     */
    public Paint borderPaint;

    public Left2_25Border (Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left2_25Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left2_25Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs,
                      int defStyle) {

        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        // Renders this view and its children into an off-screen software layer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        int x = getWidth() / 2;
        int x1 = getWidth() / 4;
        int y = getHeight() / 2;
        int y1 = getHeight() / 4;
        float W = (float) getWidth();
        float H = (float) getHeight() ;

        // A fresh paint on each pass picks up any change to SlideApplication.selctedColor on the
        // next redraw.
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);

        // Children draw onto the canvas once the paint is ready, and restore then pops the latest
        // save still open on this canvas.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
