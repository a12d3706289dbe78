package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.LayoutActivity;

/**
 * A RelativeLayout that clips itself and its children to a tilted four-sided shape in its
 * upper-right quarter, with some vertices offset by LayoutActivity.ImagePadding. Each dispatchDraw
 * rebuilds the outline from the current size, clips to it, draws the children, and then records
 * the outline's pixel area in the static clipRegion.
 */
public class Right8_20Layout extends RelativeLayout {

    public static Region clipRegion;
    public Path shapePath;

    public Right8_20Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Right8_20Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Right8_20Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        shapePath = new Path();
        // getWidth() / 2 is int division done before widening to float, so a width of 101 gives
        // 50.0, not 50.5.
        float viewWidthHalf = this.getWidth() / 2;
        float viewHeightHalf = this.getHeight() / 2;
        float viewWidthFourth = this.getWidth() / 4;
        float viewHeightFourth = this.getHeight() / 4;
        float parentWidth = this.getWidth();
        float parentHeight = this.getHeight();

        // For a 400x400 view with zero padding the vertices are (250,50), (400,100), (350,250) and
        // (200,200). viewWidthFourth / 2 divides a float, so no further rounding happens there.
        shapePath.moveTo(viewWidthHalf + viewWidthFourth / 2 + LayoutActivity.ImagePadding, (viewHeightFourth / 2) + LayoutActivity.ImagePadding);
        shapePath.lineTo(parentWidth - LayoutActivity.ImagePadding, viewHeightFourth);
        shapePath.lineTo(parentWidth - viewWidthFourth / 2, viewHeightHalf + viewHeightFourth / 2 - LayoutActivity.ImagePadding);
        shapePath.lineTo(viewWidthHalf + LayoutActivity.ImagePadding, viewHeightHalf);
        shapePath.lineTo(viewWidthHalf + viewWidthFourth / 2 + LayoutActivity.ImagePadding, (viewHeightFourth / 2) + LayoutActivity.ImagePadding);
        return shapePath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        shapePath = new Path();
        shapePath.addPath(shape());
        canvas.clipPath(shapePath, Region.Op.INTERSECT);
        canvas.clipPath(shapePath);

        // Children draw after the clip is set, so any part of them outside the outline is cut off.
        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        shapePath.computeBounds(bounds, true);

        clipRegion = null;
        clipRegion = new Region();
        // The region is limited to the outline's bounds with fractions dropped by the int casts,
        // so a bound of 250.7 becomes 250.
        clipRegion.setPath(shapePath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }

}
