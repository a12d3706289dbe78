/*
 * Outlines a slanted quadrilateral over this layout's children. Its points are on the top edge a
 * quarter of the way in, down the upper half of the right edge, and on the bottom edge three
 * quarters of the way across. init sets software rendering. Each dispatchDraw works out the
 * quarter and half points from the current size, strokes the segments using the SlideApplication
 * color and the LayoutActivity padding, draws the children over them, and then restores the
 * canvas.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.LayoutActivity;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class RightTop5_21Border extends RelativeLayout {

    public Paint paint;

    public RightTop5_21Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTop5_21Border(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs, 0);
    }


    public RightTop5_21Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {


        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        paint = CanvasPaint.createSavedPaint(canvas);
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);

        float x = getWidth() / 2;
        // x2 is a float, but its value comes from integer division, so a width of 402 gives 100,
        // not 100.5.
        float x2 = getWidth() / 4;
        float y1 = getHeight() / 2;
        int y2 = getHeight() / 4;
        float layoutWidth = getWidth();
        float layoutHeight = getHeight();

        // With width 400, height 300 and a padding of 10, the outline runs (110,10) to (390,10) to
        // (390,140) to (300,290) and back to (110,10).
        canvas.drawLine(x2 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, layoutWidth - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, paint);//top
        canvas.drawLine(layoutWidth - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, layoutWidth - LayoutActivity.ImagePadding, y1 - LayoutActivity.ImagePadding, paint);//right side
        // The bottom vertex at x + x2 has no horizontal padding, so it sits exactly three quarters
        // of the way across, while its y value is set a full padding above the bottom.
        canvas.drawLine(layoutWidth - LayoutActivity.ImagePadding, y1 - LayoutActivity.ImagePadding, x + x2, layoutHeight - LayoutActivity.ImagePadding, paint);//bottom side
        canvas.drawLine(x + x2, layoutHeight - LayoutActivity.ImagePadding, x2 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, paint);//left side
        canvas.drawLine(x2 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, x2 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, paint);//from top
        // The children draw after the lines, so wherever they overlap they hide the border.
        super.dispatchDraw(canvas);
        // The restore runs after the children, so any canvas state it removes still applies while
        // they draw.
        canvas.restore();


    }
}
