/*
 * Draws a five-sided outline over this layout's children: a rectangle set in from the view edges,
 * with its lower-left corner cut off by a diagonal that runs from the bottom midpoint to the left
 * midpoint. All three constructors pass their arguments to init, which puts the view into software
 * rendering. On each pass, dispatchDraw works out the corners from the current size and the shared
 * LayoutActivity padding, strokes them in the SlideApplication color, and then lets the children
 * draw over the border.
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

public class RightLayout4_3Border extends RelativeLayout {


    /**
     * A new paint is assigned here on every call to dispatchDraw, so this field holds only the
     * settings from the latest draw.
     */
    public Paint paint;

    public RightLayout4_3Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout4_3Border(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs, 0);
    }


    public RightLayout4_3Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {


        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // Every draw of this view, including these border strokes, goes through software rendering
        // instead of the hardware pipeline.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        paint = CanvasPaint.createSavedPaint(canvas);
        // The color is read again on each draw, so a new selection shows only after the view is
        // redrawn.
        paint.setColor(SlideApplication.selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);

        // The division is done on integers before the value becomes a float, so a width of 401
        // gives 200, not 200.5.
        float x = getWidth() / 2;
        int x2 = getWidth() / 4;
        float y1 = getHeight() / 2;
        int y2 = getHeight() / 4;
        float layoutWidth = getWidth();
        float layoutHeight = getHeight();

        // The five segments run top, right, bottom, diagonal and left, each starting where the
        // last one ended. With width 400, height 300 and a padding of 10, the corners are (5,10),
        // (390,10), (390,295), (205,295) and (5,145). The top and right edges sit a full padding
        // inside the view, and the left and bottom edges sit half a padding inside.
        canvas.drawLine(0 + LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding, layoutWidth - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, paint);//top side
        canvas.drawLine(layoutWidth - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, layoutWidth - LayoutActivity.ImagePadding, layoutHeight - LayoutActivity.ImagePadding / 2, paint);// right side
        canvas.drawLine(layoutWidth - LayoutActivity.ImagePadding, layoutHeight - LayoutActivity.ImagePadding / 2, x + LayoutActivity.ImagePadding / 2, layoutHeight - LayoutActivity.ImagePadding / 2, paint);// bottom side--right
        canvas.drawLine(x + LayoutActivity.ImagePadding / 2, layoutHeight - LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding / 2, y1 - LayoutActivity.ImagePadding / 2, paint);//left diagonal

        canvas.drawLine(0 + LayoutActivity.ImagePadding / 2, y1 - LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding, paint);//left side
        // The children draw after the lines, so wherever a child overlaps the border it covers the
        // stroke.
        super.dispatchDraw(canvas);
        canvas.restore();

    }
}
