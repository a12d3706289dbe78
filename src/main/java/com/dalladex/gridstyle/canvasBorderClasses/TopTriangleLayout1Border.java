/*
 * Strokes a right triangle in the colour selctedColor over this RelativeLayout, with its right
 * angle near the top-left corner: a top edge, a diagonal down to the bottom-left, and a left edge
 * back up. dispatchDraw takes a paint from CanvasPaint.createSavedPaint, derives the points from
 * the current size and ImagePadding, strokes them, draws the children over them and restores the
 * canvas.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import static com.dalladex.gridstyle.LayoutActivity.ImagePadding;
import static com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication.selctedColor;

import drawing.CanvasPaint;

public class TopTriangleLayout1Border extends RelativeLayout {
	
	/**
	 * Overwritten on every dispatchDraw with the helper's paint.
	 */
	public Paint paint = new Paint();

    private static final float CORNER_RADIUS = 180.0f;

    public static  Region r;
    private float cornerRadius;

    public TopTriangleLayout1Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopTriangleLayout1Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopTriangleLayout1Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        final Resources res = context.getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();
        // Turns 180 dp into pixels by screen density, for example 540 at density 3.0.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS,dm);
     	setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    /**
     * Lines are stroked before super.dispatchDraw, so the children paint over them.
     */
    @Override
    public void dispatchDraw(Canvas canvas) {
    	paint = CanvasPaint.createSavedPaint(canvas);
        paint.setColor(selctedColor);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);

        int left = 0;
        float right = getWidth();
        int top = 0;
        int center_x = (getWidth() / 2);
        int center_y = (getWidth() / 4);
        int center_y1 = (getHeight() / 2);
        int center_y2 = (getHeight() / 4);
        float center_y4=     getHeight();
		// The top edge sits half a padding down and its right end is pulled in by two paddings.
		// Width 400, height 300, padding 10: (10,5), (380,5), (10,290), back to (10,5).
		canvas.drawLine(left+ImagePadding, top+ImagePadding/2, right-ImagePadding*2, top+ImagePadding/2, paint);
        canvas.drawLine(right-ImagePadding*2, top+ImagePadding/2, left+ImagePadding,  center_y4-ImagePadding, paint);
        canvas.drawLine(left+ImagePadding, center_y4-ImagePadding, left+ImagePadding, top+ImagePadding/2, paint);


        super.dispatchDraw(canvas);
        // Pairs with a save that only the createSavedPaint call in this method could have made.
        canvas.restore();


    }
}
