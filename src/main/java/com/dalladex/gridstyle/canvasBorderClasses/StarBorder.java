/*
 * Draws a five-pointed star outline over a RelativeLayout and then draws the layout's children on
 * top. dispatchDraw saves the canvas and builds its own 8-wide anti-aliased stroke Paint in
 * SlideApplication.selctedColor. It traces ten connected segments scaled to the view's width and
 * height, calls super.dispatchDraw and restores the canvas. The padding used by the sibling
 * borders is not applied here, so the star's points reach the view edges.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class StarBorder extends RelativeLayout {

    /**
     * Assigned a new Paint on every dispatchDraw.
     */
    public Paint paint;

    public StarBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public StarBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public StarBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        context.getResources().getDisplayMetrics();
        // Switches the view to a software layer, rendered into an offscreen bitmap.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Paired with the restore at the end, so any canvas state changed while drawing is undone
        // before returning.
        canvas.save();

        new Path();
        // Only Width, the half width, feeds the star. It uses integer division, while the
        // fractions of width and height below are float division on float values.
        float Width = getWidth() / 2;
        int viewFourth = getWidth() / 4;
        int Height = getHeight() / 2;
        int viewFourthHieight = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();

        // A plain new Paint, styled fully in the lines that follow.
        paint = new Paint();
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);

        // For a 600x700 view the path goes (300,0), (200,200), (0,200), (200,400), (100,700),
        // (300,500), (500,700), (400,400), (600,200), (400,200) and back to (300,0). The outer
        // points are the top, the left and right at 2/7 height, and the two bottom corners.
        canvas.drawLine(Width, 0, width / 3, height / 7 * 2, paint);
        canvas.drawLine(width / 3, height / 7 * 2, 0, height / 7 * 2, paint);
        canvas.drawLine(0, height / 7 * 2, width / 3, height / 7 * 4, paint);
        canvas.drawLine(width / 3, height / 7 * 4, width / 6, height, paint);
        canvas.drawLine(width / 6, height, Width, height / 7 * 5, paint);
        // From the inner point at 5/7 height out to the bottom-right point at 5/6 width.
        canvas.drawLine(Width, height / 7 * 5, width / 6 * 5, height, paint);
        canvas.drawLine(width / 6 * 5, height, width / 6 * 4, height / 7 * 4, paint);
        canvas.drawLine(width / 6 * 4, height / 7 * 4, width, height / 7 * 2, paint);
        canvas.drawLine(width, height / 7 * 2, width / 6 * 4, height / 7 * 2, paint);
        // The last segment returns to the top point, closing the outline.
        canvas.drawLine(width / 6 * 4, height / 7 * 2, Width, 0, paint);

        // Children are drawn over the star.
        super.dispatchDraw(canvas);
        // Undoes the save made at the start of this method.
        canvas.restore();
    }
}
