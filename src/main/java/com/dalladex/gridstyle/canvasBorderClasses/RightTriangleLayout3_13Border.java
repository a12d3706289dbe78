/*
 * Strokes a four-sided outline over this layout's children. It has an inset top and right edge, a
 * slanted line rising from near the lower-right corner to the left edge just above mid-height, and
 * a left edge back up to the top. init sets software rendering. Each dispatchDraw works out the
 * corners from the current size and the LayoutActivity padding, strokes them in the
 * SlideApplication color, and then lets the children draw over the result.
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

public class RightTriangleLayout3_13Border extends RelativeLayout {

  /**
   * A new paint is assigned on every call to dispatchDraw, so this field reflects only the latest
   * draw.
   */
  public Paint paint;

    public RightTriangleLayout3_13Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleLayout3_13Border(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs, 0);
    }


    public RightTriangleLayout3_13Border(Context context, AttributeSet attrs, int defStyle) {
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

        // Get half and quarter of the width/height
        int x = getWidth() / 2;
        int x2 = getWidth() / 4;
        // Integer division runs before the conversion, so a height of 301 gives y1 = 150 for the
        // left end of the slant.
        float y1 = getHeight() / 2;
        int y2 = getHeight() / 4;
        float layoutWidth = getWidth();
        float layoutHeight = getHeight();

        // With width 400, height 300 and a padding of 10, the corners are (5,10), (390,10),
        // (390,280) and (5,145), joined in that order.
        canvas.drawLine(0 + LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding, layoutWidth - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, paint);//top side
        // The right side stops two paddings above the bottom, at 280 in the example, which is
        // where the slant begins.
        canvas.drawLine(layoutWidth - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding, layoutWidth - LayoutActivity.ImagePadding, layoutHeight - LayoutActivity.ImagePadding * 2, paint);//right-side
        canvas.drawLine(layoutWidth - LayoutActivity.ImagePadding, layoutHeight - LayoutActivity.ImagePadding * 2, 0 + LayoutActivity.ImagePadding / 2, y1 - LayoutActivity.ImagePadding / 2, paint);//---------------------------------right-bottom
        // The left edge rises to half a padding from the top, y = 5 in the example, while the top
        // line sits a full padding down at y = 10.
        canvas.drawLine(0 + LayoutActivity.ImagePadding / 2, y1 - LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding / 2, paint);

        // The children draw over the outline wherever they overlap it.
        super.dispatchDraw(canvas);
        // The restore comes after the children, so any canvas state it removes applies while they
        // draw.
        canvas.restore();


    }
}
