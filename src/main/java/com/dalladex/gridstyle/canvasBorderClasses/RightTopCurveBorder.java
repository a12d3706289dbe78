/*
 * Strokes a quadrilateral over this layout's children directly on the view's own edges, with no
 * padding. It runs down the left edge from a quarter of the height, along the full bottom, up the
 * right edge to three quarters of the height, and back diagonally to the start. init sets software
 * rendering. Each dispatchDraw recomputes the points from the current size, strokes them in the
 * SlideApplication color, and then draws the children over them.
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

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class RightTopCurveBorder extends RelativeLayout {

 /**
  * A new paint is assigned on every call to dispatchDraw, so this field holds only the latest
  * settings.
  */
 public Paint paint;

    public RightTopCurveBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTopCurveBorder(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs, 0);
    }


    public RightTopCurveBorder(Context context, AttributeSet attrs, int defStyle) {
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

        int x = getWidth() / 2;
        int x2 = getWidth() / 4;
        // The division is done on integers, so a height of 301 gives y1 = 150 and y2 = 75.
        float y1 = getHeight() / 2;
        float y2 = getHeight() / 4;
        float layoutWidth = getWidth();
        float layoutHeight = getHeight();
        // With width 400 and height 300, the path is (0,75) to (0,300) to (400,300) to (400,225)
        // and back to (0,75). The stroke is centred on each line, so on the outer edges half of
        // the 8-pixel width lies outside the view rectangle.
        canvas.drawLine(0, y2, 0, layoutHeight, paint);
        canvas.drawLine(0, layoutHeight, layoutWidth, layoutHeight, paint);
        canvas.drawLine(layoutWidth, layoutHeight, layoutWidth, y1 + y2, paint);
        canvas.drawLine(layoutWidth, y2 + y1, 0, y2, paint);
        // The children draw after the outline, so they cover it where they overlap.
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
