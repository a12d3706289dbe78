/*
 * Strokes a triangle over this layout's children. It has a vertical right side set in from the
 * edge and two slanted sides that meet at a point on the left at exactly half the height. init
 * converts a dp radius to pixels and sets software rendering. Each dispatchDraw derives the three
 * vertices from the current size and the LayoutActivity padding, strokes them in the
 * SlideApplication color, draws the children over them, and restores the canvas.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.LayoutActivity;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class RightTriangleBorder extends RelativeLayout {

    /**
     * This value is in dp, and init converts it to pixels once for the current screen density.
     */
    private static final float CORNER_RADIUS = 180f;
    public static Region r;
    /**
     * This starts as a plain Paint, but every call to dispatchDraw replaces it.
     */
    public Paint paint = new Paint();
    /**
     * Holds the pixel value of CORNER_RADIUS, computed in init from the display metrics.
     */
    private float cornerRadius;


    public RightTriangleBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightTriangleBorder(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs, 0);
    }


    public RightTriangleBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {


        // applyDimension multiplies the dp value by the screen density, so at a density of 2.0,
        // 180 dp becomes 360 pixels.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS, context.getResources().getDisplayMetrics());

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
        // The division is done on integers before the float conversion, so a height of 301 puts
        // the apex at y = 150.
        float y1 = getHeight() / 2;
        int y2 = getHeight() / 4;
        float layoutWidth = getWidth();
        float layoutHeight = getHeight();

        // With width 400, height 300 and a padding of 10, the vertices are (390,20), (390,280) and
        // (10,150). The right side is inset two paddings at top and bottom, while the apex uses y1
        // with no padding.
        canvas.drawLine(layoutWidth - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2, layoutWidth - LayoutActivity.ImagePadding, layoutHeight - LayoutActivity.ImagePadding * 2, paint);
        canvas.drawLine(layoutWidth - LayoutActivity.ImagePadding, layoutHeight - LayoutActivity.ImagePadding * 2, 0 + LayoutActivity.ImagePadding, y1, paint);
        canvas.drawLine(0 + LayoutActivity.ImagePadding, y1, layoutWidth - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding * 2, paint);
        // The children draw over the triangle wherever they overlap it.
        super.dispatchDraw(canvas);
        canvas.restore();


    }
}
