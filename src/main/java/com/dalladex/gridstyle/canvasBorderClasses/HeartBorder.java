/*
 * Strokes a heart outline, scaled to the view's current width and height, behind the layout's
 * children in the shared selection colour. shape() builds the outline from four cubic Bézier
 * segments whose points are fixed fractions of width and height. dispatchDraw copies that outline
 * into shapePath, strokes it, lets the children draw over it and restores the canvas.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class HeartBorder extends RelativeLayout {
    public Paint borderPaint;
    /**
     * Rebuilt on each draw pass, so it holds only the outline from the latest pass.
     */
    public Path shapePath;
    public HeartBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public HeartBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public HeartBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs,
                      int defStyle) {
        DisplayMetrics displayMetrics = context.getResources()
                .getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Starts at the top dip (W/2, H/5) and sweeps the left lobe out to W/28 at two-fifths height.
     * It then runs down to the bottom tip (W/2, H), mirrors up the right lobe and ends back at the
     * dip. For a 280×300 view the key points are (140,60), (10,120), (140,300), (270,120) and
     * (140,60).
     */
    private Path shape() {
        Path path = new Path();
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        float W1 = (float) getWidth();
        float H = (float) getHeight();
        float W2 = W1 / 2;
        float H2 = H / 5;
        path.moveTo(W2, H2);
        path.cubicTo(W1 * 5 / 14, 0, 0, H / 15, W1 / 28, H * 2 / 5);
        // The tip sits exactly on y = H, so half of the 8-pixel stroke there lies outside the
        // view's bounds.
        path.cubicTo(W1 / 14, H * 2 / 3, W1 * 3 / 7, H * 5 / 6, W1 / 2, H);
        path.cubicTo(W1 * 4 / 7, H * 5 / 6, W1 * 13 / 14, H * 2 / 3, W1 * 27 / 28, H * 2 / 5);
        path.cubicTo(W1, H / 15, W1 * 9 / 14, 0, W1 / 2, H / 5);
        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        float W1 = (float) getWidth();
        float H = (float) getHeight();
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(8);
        // A new Path on each pass means a size change is picked up on the next draw, with no
        // segments left over from earlier passes.
        shapePath = new Path();
        shapePath.addPath(shape());
        canvas.drawPath(shapePath, borderPaint);
        // Children draw after the heart, so they cover any part of the stroke they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }

}
