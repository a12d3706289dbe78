/*
 * Draws a full-view diagonal line plus a trapezoid whose narrow top is centered at the top of a
 * RelativeLayout and whose wide base runs along the bottom. dispatchDraw takes a Paint from
 * CanvasPaint.createSavedPaint and styles an 8-wide anti-aliased stroke in
 * SlideApplication.selctedColor. It draws the lines inset by LayoutActivity.ImagePadding, calls
 * super.dispatchDraw and restores the canvas. The diagonal is drawn separately and crosses the
 * trapezoid.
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

public class Top2_24Border extends RelativeLayout {

    /**
     * Replaced with a freshly styled Paint on every draw.
     */
    public Paint paint;

    public Top2_24Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top2_24Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top2_24Border(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        context.getResources().getDisplayMetrics();
        // Rendering goes through a software-drawn offscreen layer for this view.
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

        // Width is half the view width by integer division, kept as float so the third taken below
        // is a float division.
        float Width = getWidth() / 2;
        int viewFourth = getWidth() / 4;
        int Height = getHeight() / 2;
        int viewFourthHieight = getHeight() / 4;
        float width = getWidth();
        // The diagonal runs corner to corner inset by one padding, e.g. (10,10) to (590,390) for
        // 600x400 with padding 10.
        float height = getHeight();

        // diagonal line
        canvas.drawLine(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, width - LayoutActivity.ImagePadding, height - LayoutActivity.ImagePadding, paint);

        // A third of the half width, which is a sixth of the full width. For 600 wide, Width 300
        // gives 100, so the trapezoid's top spans 200 to 400 before the half-padding inset,
        // narrowed to 205 to 395 at y = 5 with padding 10.
        float widthThird = Width / 3;
        // top line of UP small triangle
        canvas.drawLine(Width - widthThird + LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding / 2, Width + widthThird - LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding / 2, paint);

        //  diagonal line of UP small triangle
        canvas.drawLine(Width + widthThird - LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding / 2, width - LayoutActivity.ImagePadding * 2, height - LayoutActivity.ImagePadding, paint);

        // bottom line
        canvas.drawLine(width - LayoutActivity.ImagePadding * 2, height - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2, height - LayoutActivity.ImagePadding, paint);

        //left side line
        canvas.drawLine(0 + LayoutActivity.ImagePadding * 2, height - LayoutActivity.ImagePadding, Width - widthThird + LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding / 2, paint);

        // The border lines are drawn before the children, so children cover them.
        super.dispatchDraw(canvas);
        // Pops the most recent canvas save; no save call appears in this method.
        canvas.restore();
    }
}
