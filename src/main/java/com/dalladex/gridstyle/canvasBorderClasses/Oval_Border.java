/*
 * Strokes an oval in the selected colour inside a RelativeLayout, inset on each side by
 * LayoutActivity.ImagePadding, and then draws the layout's children. init converts a fixed radius
 * to pixels and sets a software layer. dispatchDraw rebuilds the paint on every pass.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.LayoutActivity;
import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class Oval_Border  extends RelativeLayout {
    private float cornerRadius;
    private static final float CORNER_RADIUS = 180.0f;
    public Paint borderPaint = new Paint();
    public static Region clipRegion;

    public Oval_Border(Context context) {
        super(context);
        init(context, null, 0);

    }


    public Oval_Border(final Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);

    }

    public Oval_Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);

    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Converts 180 dp to pixels using the display density; at density 2.0 this gives 360
        // pixels.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS, context.getResources().getDisplayMetrics());


        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        borderPaint = CanvasPaint.createSavedPaint(canvas);
        borderPaint.setColor(SlideApplication.selctedColor);
        borderPaint.setAntiAlias(true);
        borderPaint.setDither(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        // This stroke is 5 pixels wide, thinner than the 8 pixels used by the straight-line
        // borders.
        borderPaint.setStrokeWidth(5);

        // The oval fills the rectangle from (p, p) to (w - p, h - p). For w = 400, h = 800 and p =
        // 10 it is 380 wide and 780 tall, so it is only a circle when the view is square.
        canvas.drawOval(new RectF(0 + LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding,
                getWidth() - LayoutActivity.ImagePadding,
                getHeight() - LayoutActivity.ImagePadding), borderPaint);


        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
