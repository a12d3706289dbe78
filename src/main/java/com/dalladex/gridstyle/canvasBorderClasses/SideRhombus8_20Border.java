/*
 * Draws a tilted four-sided outline whose corners touch all four sides of the view, then draws the
 * RelativeLayout's children. dispatchDraw obtains a Paint from CanvasPaint.createSavedPaint and
 * sets an 8-wide anti-aliased stroke in SlideApplication.selctedColor. It draws four sides with no
 * padding, calls super.dispatchDraw and restores the canvas.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class SideRhombus8_20Border extends RelativeLayout {

    /**
     * Recreated each time dispatchDraw runs, so it holds only the latest styling.
     */
    public Paint paint;

    public SideRhombus8_20Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public SideRhombus8_20Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public SideRhombus8_20Border(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        context.getResources().getDisplayMetrics();
        // Draws this view through a software-rendered offscreen layer.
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

        // Each fraction is integer division widened to float. A 402-wide view gives Width 201.0
        // and viewFourth 100.0, not 100.5.
        float Width = getWidth() / 2;
        float viewFourth = getWidth() / 4;
        float Height = getHeight() / 2;
        float viewFourthHieight = getHeight() / 4;
        float width = getWidth();
        // For 400x400 the corners are (100,0), (400,100), (300,400) and (0,300), one on each side
        // of the view. Because the lines lie on the view edges, half of each corner's stroke falls
        // outside the bounds.
        float height = getHeight();

        // top right line
        canvas.drawLine(viewFourth, 0, width, viewFourthHieight, paint);

        // right line
        canvas.drawLine(width, viewFourthHieight, Width + viewFourth, height, paint);

        // bottom right line
        canvas.drawLine(Width + viewFourth, height, 0, Height + viewFourthHieight, paint);

        // bottom lef line
        canvas.drawLine(0, Height + viewFourthHieight, viewFourth, 0, paint);

        // left line
        canvas.drawLine(viewFourth, 0, viewFourth, 0, paint);

        // The outline is drawn first, so children placed over it hide it.
        super.dispatchDraw(canvas);
        // Pops the most recent canvas save, which this method does not make itself.
        canvas.restore();
    }
}
