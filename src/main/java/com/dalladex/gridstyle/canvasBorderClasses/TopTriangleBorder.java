/*
 * Strokes a downward-pointing triangle in the colour selctedColor over this RelativeLayout: a top
 * edge inset by twice ImagePadding at each side, and an apex at the horizontal centre near the
 * bottom. dispatchDraw takes a paint from CanvasPaint.createSavedPaint, derives the three points
 * from the current size, strokes them, draws the children over them and restores the canvas.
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

public class TopTriangleBorder extends RelativeLayout {
	
	/**
	 * Holds the last paint built by dispatchDraw; this initial instance is replaced on the first
	 * draw.
	 */
	public Paint paint = new Paint();

    private static final float CORNER_RADIUS = 180.0f;

    public static  Region r;
    private float cornerRadius;

    public TopTriangleBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopTriangleBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopTriangleBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        final Resources res = context.getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();
        // Converts 180 dp to pixels using the screen density; at density 2.0 this is 360.
        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS,dm);
     	setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    /**
     * A ViewGroup skips onDraw by default without a background, so drawing happens here.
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
        float center_x = (getWidth() / 2);
        int center_y = (getWidth() / 4);
        int center_y1 = (getHeight() / 2);
        int center_y2 = (getHeight() / 4);
        float center_y4=     getHeight();
		// Width 400, height 300, padding 10: (20,10) to (380,10), then to (200,290), then back to
		// (20,10).
		canvas.drawLine(left+ImagePadding*2, top+ImagePadding, right-ImagePadding*2, top+ImagePadding, paint);
        canvas.drawLine(right-ImagePadding*2, ImagePadding, center_x,  center_y4-ImagePadding, paint);
        canvas.drawLine(center_x,  center_y4-ImagePadding, left+ImagePadding*2, top+ImagePadding, paint);


        super.dispatchDraw(canvas);
        // Needs a matching save; createSavedPaint is the only call here that could supply it.
        canvas.restore();


    }
}
