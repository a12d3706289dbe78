/*
 * Strokes a closed four-sided outline in the colour selctedColor over this RelativeLayout: a
 * slanted left edge from near the top-left corner to the bottom middle, then straight bottom,
 * right and top edges. dispatchDraw gets a paint from CanvasPaint.createSavedPaint, derives points
 * from the current size and ImagePadding, strokes them, draws the children on top and restores the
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

import static com.dalladex.gridstyle.LayoutActivity.ImagePadding;
import static com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication.selctedColor;

import drawing.CanvasPaint;

public class TopLayout5_12Border extends RelativeLayout {
    public Paint paint;
    public TopLayout5_12Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public TopLayout5_12Border(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TopLayout5_12Border(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        final Resources res = context.getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * ViewGroups skip onDraw by default without a background, so the lines are drawn in this
     * override.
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
        // getWidth()/2 truncates as an int first: width 401 gives 200.
        float center_x = (getWidth() / 2);
        int center_y = (getWidth() / 4);
        int center_y1 = (getHeight() / 2);
        int center_y2 = (getHeight() / 4);
        float center_y4=     getHeight();
        // Insets differ per edge: double padding at the left, full padding at the top, half
        // padding at the right and bottom. With width 400, height 300 and padding 10 the path is
        // (20,10), (205,295), (395,295), (395,10), back to (20,10).
        canvas.drawLine(left+ImagePadding*2, top+ImagePadding, center_x+ImagePadding/2, center_y4-ImagePadding/2, paint);
        canvas.drawLine(center_x+ImagePadding/2, center_y4-ImagePadding/2, right-ImagePadding/2, center_y4-ImagePadding/2, paint);
        canvas.drawLine(right-ImagePadding/2, center_y4-ImagePadding/2, right-ImagePadding/2,top+ImagePadding, paint);
        canvas.drawLine(right-ImagePadding/2, top+ImagePadding, left+ImagePadding*2,top+ImagePadding, paint);


        super.dispatchDraw(canvas);
        // Must match an earlier save; the createSavedPaint call is the only one in this method
        // that could provide it.
        canvas.restore();


    }
}
