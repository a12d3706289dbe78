/*
 * Draws a downward-pointing triangle outline whose top edge spans the view and whose tip sits
 * below and left of center, inset by LayoutActivity.ImagePadding. The RelativeLayout's children
 * are drawn afterwards. dispatchDraw gets a Paint from CanvasPaint.createSavedPaint, makes it an
 * 8-wide anti-aliased stroke in SlideApplication.selctedColor, draws the top and two diagonals,
 * calls super.dispatchDraw and restores the canvas.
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

public class Top4_21Border extends RelativeLayout {

    /**
     * Reassigned a newly styled Paint on every draw pass.
     */
    public Paint paint;

    public Top4_21Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top4_21Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top4_21Border(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        context.getResources().getDisplayMetrics();
        // Switches to a software layer, so the view renders into an offscreen bitmap.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        paint = CanvasPaint.createSavedPaint(canvas);
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);

        int canvasWidth = getWidth() / 2;
        // getWidth() / 4 truncates before becoming float. A 402-wide view gives 100.0, and the
        // tip's x, viewFourth + viewFourth / 2, is 150.0 rather than 150.75.
        float viewFourth = getWidth() / 4;
        int canvasHeight = getHeight() / 2;
        float viewFourthHieight = getHeight() / 4;
        int width = getWidth();
        // For 400x400 with padding 10 the corners are (20,10), (390,10) and the tip (150,290). The
        // tip's y is height minus a quarter height minus the padding.
        int height = getHeight();

        // top line
        canvas.drawLine(0 + LayoutActivity.ImagePadding * 2, 0 + LayoutActivity.ImagePadding, width - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, paint);

        // right diagonal line
        canvas.drawLine(width - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, viewFourth + viewFourth / 2, height - viewFourthHieight - LayoutActivity.ImagePadding, paint);

        // left diagonal line
        canvas.drawLine(viewFourth + viewFourth / 2, height - viewFourthHieight - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2, 0 + LayoutActivity.ImagePadding, paint);

        // closing point at the top left
        canvas.drawLine(0 + LayoutActivity.ImagePadding * 2, 0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2, 0 + LayoutActivity.ImagePadding, paint);

        // The triangle is painted first and children cover it.
        super.dispatchDraw(canvas);
        // Pops the latest canvas save; the matching save is not made in this method.
        canvas.restore();
    }
}
