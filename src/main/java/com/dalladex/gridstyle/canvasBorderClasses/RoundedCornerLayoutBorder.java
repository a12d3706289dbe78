/*
 * Draws a four-sided outline with a slanted top edge along the view's own edges, then draws the
 * RelativeLayout's children over it. dispatchDraw builds an 8-wide anti-aliased stroke Paint in
 * SlideApplication.selctedColor through CanvasPaint.createSavedPaint, draws the left, bottom,
 * right and diagonal sides, calls super.dispatchDraw and restores the canvas. Unlike the padded
 * borders, no inset is applied.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class RoundedCornerLayoutBorder extends RelativeLayout {

    /**
     * Overwritten on each dispatchDraw with a newly styled Paint.
     */
    public Paint paint;

    public RoundedCornerLayoutBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundedCornerLayoutBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundedCornerLayoutBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        context.getResources().getDisplayMetrics();
        // Renders the view through a software layer, an offscreen bitmap drawn without hardware
        // acceleration.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Corners come from integer division. A 400x400 view gives (0,100), (0,400), (400,400) and
        // (400,300), so the diagonal falls from the right at three quarters of the height to the
        // left at one quarter. Lines sit on the view edges, so half of the stroke width lies
        // beyond them.
        int canvasWidth = getWidth() / 2;
        int viewFourth = getWidth() / 4;
        int canvasHeight = getHeight() / 2;
        int viewFourthHieight = getHeight() / 4;
        int width = getWidth();
        int height = getHeight();
        paint = CanvasPaint.createSavedPaint(canvas);
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);

        // left side
        canvas.drawLine(0, viewFourthHieight, 0, height, paint);

        // bottom side
        canvas.drawLine(0, height, width, height, paint);

        // right side
        canvas.drawLine(width, height, width, canvasHeight + viewFourthHieight, paint);

        // right diagonal line
        canvas.drawLine(width, canvasHeight + viewFourthHieight, 0, viewFourthHieight, paint);

        // The border goes down first, so overlapping children are painted on top of it.
        super.dispatchDraw(canvas);
        // Pops the latest canvas save; this method issues no save call of its own.
        canvas.restore();
    }
}
