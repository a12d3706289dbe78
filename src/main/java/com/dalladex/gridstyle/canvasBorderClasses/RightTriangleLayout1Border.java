/*
 * Strokes a right triangle over this layout's children, with its right angle at the lower-right
 * corner: a right side, a bottom side, and a diagonal joining the bottom-left point to the top of
 * the right side. init sets software rendering. Each dispatchDraw derives the three corners from
 * the current size and the LayoutActivity padding, strokes them with an 8-pixel line in the
 * SlideApplication color, and then draws the children on top.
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

public class RightTriangleLayout1Border extends RelativeLayout {



    /**
     * A new paint is assigned on every call to dispatchDraw, so this field holds only the latest
     * settings.
     */
    public Paint paint;

    public RightTriangleLayout1Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleLayout1Border(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs, 0);
    }


    public RightTriangleLayout1Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {


        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Every draw of this view, including the triangle strokes, goes through software
        // rendering.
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
        int y1 = getHeight() / 2;
        int y2 = getHeight() / 4;
        float layoutWidth = getWidth();
        float layoutHeight = getHeight();

        // With width 400, height 300 and a padding of 10, the corners are (395,5), (395,290) and
        // (20,290). The right side sits only half a padding in from the edge, while the bottom's
        // left end sits two paddings in.
        canvas.drawLine(layoutWidth - LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding / 2, layoutWidth - LayoutActivity.ImagePadding / 2, layoutHeight - LayoutActivity.ImagePadding, paint);//right-side
        canvas.drawLine(layoutWidth - LayoutActivity.ImagePadding / 2, layoutHeight - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2, layoutHeight - LayoutActivity.ImagePadding, paint);//bot
        // The diagonal ends at the first segment's starting point, which closes the triangle.
        canvas.drawLine(0 + LayoutActivity.ImagePadding * 2, layoutHeight - LayoutActivity.ImagePadding, layoutWidth - LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding / 2, paint);//diagonal
        // The children draw after the outline, so they cover it wherever they overlap.
        super.dispatchDraw(canvas);
        // The restore follows the children, so any canvas state it removes stays in force while
        // they draw.
        canvas.restore();
    }
}
