/*
 * Strokes a pentagon outline over this layout's children: a rectangle set in from the edges, with
 * its upper-left corner replaced by a diagonal from the top midpoint down to the left midpoint.
 * The constructors call init, which switches the view to software rendering. Each dispatchDraw
 * works out the corners from the current width and height plus the LayoutActivity padding, strokes
 * them in the color held by SlideApplication, and then draws the children on top.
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

public class RightLayout4_9Border extends RelativeLayout {


    /**
     * A new paint is assigned on every call to dispatchDraw, so this field reflects only the
     * latest draw.
     */
    public Paint paint;

    public RightLayout4_9Border(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout4_9Border(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs, 0);
    }


    public RightLayout4_9Border(Context context, AttributeSet attrs, int defStyle) {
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
        float x = getWidth() / 2;
        int x2 = getWidth() / 4;
        // Integer division runs before the conversion, so a height of 301 gives y1 = 150, and the
        // cut corner moves up by half a pixel.
        float y1 = getHeight() / 2;
        int y2 = getHeight() / 4;
        float layoutWidth = getWidth();
        float layoutHeight = getHeight();
        // With width 400, height 300 and a padding of 10, the path goes from (5,155) down to
        // (5,290), across to (390,290), up to (390,5), left to (205,5), and diagonally back to
        // (5,155). The left side therefore starts half a padding below the middle line.
        canvas.drawLine(0 + LayoutActivity.ImagePadding / 2, y1 + LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding / 2, layoutHeight - LayoutActivity.ImagePadding, paint);
        canvas.drawLine(0 + LayoutActivity.ImagePadding / 2, layoutHeight - LayoutActivity.ImagePadding, layoutWidth - LayoutActivity.ImagePadding, layoutHeight - LayoutActivity.ImagePadding, paint);
        canvas.drawLine(layoutWidth - LayoutActivity.ImagePadding, layoutHeight - LayoutActivity.ImagePadding, layoutWidth - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding / 2, paint);
        canvas.drawLine(layoutWidth - LayoutActivity.ImagePadding, 0 + LayoutActivity.ImagePadding / 2, x + LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding / 2, paint);
        // This diagonal ends at the exact point where the first segment began, which closes the
        // outline.
        canvas.drawLine(x + LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding / 2, 0 + LayoutActivity.ImagePadding / 2, y1 + LayoutActivity.ImagePadding / 2, paint);

        // The border is already on the canvas when the children draw, so they paint over it
        // wherever they overlap.
        super.dispatchDraw(canvas);
        // The restore comes after the children draw, so any canvas state it removes stays in force
        // while they are drawn.
        canvas.restore();

    }
}
