/*
 * Clips the layout's children to a curved region and draws them inside it. shape() builds a path
 * from the current size: a quadratic curve from a quarter of the way down the left edge, bending
 * toward the top-right corner and ending three quarters of the way across the bottom, then a line
 * to the bottom-left corner. dispatchDraw uses that path as the clip.
 */
package com.dalladex.gridstyle.canvasBorderClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

import drawing.CanvasPaint;

public class LeftBottomCurveBorder extends RelativeLayout {
    public Paint strokePaint;
    public LeftBottomCurveBorder(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftBottomCurveBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftBottomCurveBorder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();

        // Hardware acceleration on older Android releases does not support clipping to a
        // non-rectangular path, so the view is drawn in a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE,null);

    }
    /**
     * The path is left open, but clipping fills it, which closes it from (0,height) back to the
     * start. With width 400 and height 800 it starts at (0,200), curves with control (400,0) to
     * (300,800), then goes to (0,800).
     */
    private Path shape() {
        Path path = new Path();
        int x = (getWidth()/2);
        int y = (getWidth()/4);
        int w = (getHeight()/2);
        int h = (getHeight()/4);
        int right = getWidth();
        int bottom = getHeight();
        path.moveTo(0,h);
        path.quadTo(right , 0, x+y , bottom);
        path.lineTo(0, bottom);
        return path;
    }
    @Override
    public void dispatchDraw(Canvas canvas) {
        strokePaint  = CanvasPaint.createSavedPaint(canvas);
        strokePaint.setColor(SlideApplication.selctedColor);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(8);

        Path path = new Path();
        path.addPath(shape());
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.clipPath(path);
        // The children are drawn twice, the second time after a restore, so the clip is set
        // again; each restore pairs with a save made before it.
        super.dispatchDraw(canvas);
        canvas.restore();
        canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

}
