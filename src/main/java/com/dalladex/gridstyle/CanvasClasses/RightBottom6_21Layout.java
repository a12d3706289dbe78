/*
 * A RelativeLayout that clips itself and its children to a five-sided shape in its bottom-right
 * corner, with most vertices inset by LayoutActivity.ImagePadding. Each dispatchDraw rebuilds the
 * outline from the current width and height, clips the canvas, draws the children over it, and
 * then stores the outline's pixel area in clipRegion.
 */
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

public class RightBottom6_21Layout extends RelativeLayout {
    /**
     * Static and shared by all instances, so each draw of any instance replaces it; it is in the
     * drawing view's own coordinates.
     */
    public static Region clipRegion;
    public Path shapePath;
    private static final float CORNER_RADIUS = 180.0f;

    public RightBottom6_21Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightBottom6_21Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightBottom6_21Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path shapePath = new Path();
        // The half and quarter sizes come from int division before widening, so a height of 402
        // gives 100.0 for the quarter.
        float viewWidthHalf = this.getWidth() / 2;
        float viewHeightHalf = this.getHeight() / 2;
        float viewWidthFourth = this.getWidth() / 4;
        float viewHeightFourth = this.getHeight() / 4;
        float parentWidth = this.getWidth();
        float parentHeight = this.getHeight();

        // For a 400x400 view with zero padding the vertices are (300,200), (400,300), (400,400),
        // (300,400) and (200,300), which makes a pentagon.
        shapePath.moveTo(viewWidthHalf + viewWidthFourth, viewHeightHalf + LayoutActivity.ImagePadding);
        shapePath.lineTo(parentWidth - LayoutActivity.ImagePadding, viewHeightHalf + viewHeightFourth + LayoutActivity.ImagePadding);
        shapePath.lineTo(parentWidth - LayoutActivity.ImagePadding, parentHeight - LayoutActivity.ImagePadding);
        shapePath.lineTo(viewWidthHalf + viewWidthFourth + LayoutActivity.ImagePadding, parentHeight - LayoutActivity.ImagePadding);
        shapePath.lineTo(viewWidthHalf + LayoutActivity.ImagePadding, viewHeightHalf + viewHeightFourth);
        shapePath.lineTo(viewWidthHalf + viewWidthFourth, viewHeightHalf + LayoutActivity.ImagePadding);

        return shapePath;

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        shapePath = new Path();
        shapePath.addPath(shape());
        canvas.clipPath(shapePath, Region.Op.INTERSECT);
        // The default op is INTERSECT, so repeating the clip with the same path does not change
        // it.
        canvas.clipPath(shapePath);

        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        // Exact bounds are used so the region built next covers the outline's full extent.
        shapePath.computeBounds(bounds, true);

        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(shapePath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }

}
