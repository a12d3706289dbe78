/*
 * A RelativeLayout that clips itself and its children to a four-sided shape covering its
 * lower-right part, bounded by a diagonal from the left edge at three quarters of the height up to
 * the right edge at one quarter. Vertices are inset by LayoutActivity.ImagePadding. Each draw
 * rebuilds the outline, clips to it, draws the children and saves its pixel area in the static
 * clipRegion.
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

public class RightBottom5_21Layout extends RelativeLayout {
    public static Region clipRegion;
    public Path shapePath;
    private static final float CORNER_RADIUS = 180.0f;

    public RightBottom5_21Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightBottom5_21Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightBottom5_21Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        // A local Path, so, unlike the field, it is dropped after the caller copies its points.
        Path shapePath = new Path();
        float viewWidthHalf = this.getWidth() / 2;
        int viewWidthFourth = this.getWidth() / 4;
        float viewHeightHalf = this.getHeight() / 2;
        float viewHeightFourth = this.getHeight() / 4;
        float parentWidth = this.getWidth();
        float parentHeight = this.getHeight();

        // For a 400x400 view with zero padding the vertices are (400,100), (400,400), (200,400)
        // and (0,300). The left vertex keeps its y at three quarters of the height, with no
        // padding added.
        shapePath.moveTo(parentWidth - LayoutActivity.ImagePadding, viewHeightFourth + LayoutActivity.ImagePadding);
        shapePath.lineTo(parentWidth - LayoutActivity.ImagePadding, parentHeight - LayoutActivity.ImagePadding);
        shapePath.lineTo(viewWidthHalf + LayoutActivity.ImagePadding, parentHeight - LayoutActivity.ImagePadding);
        shapePath.lineTo(0 + LayoutActivity.ImagePadding, viewHeightHalf + viewHeightFourth);
        shapePath.lineTo(parentWidth - LayoutActivity.ImagePadding, viewHeightFourth + LayoutActivity.ImagePadding);

        return shapePath;

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        shapePath = new Path();
        // shape() returns a fresh local Path, so the field ends up holding a copy of its points in
        // the Path made on the line above.
        shapePath.addPath(shape());
        canvas.clipPath(shapePath, Region.Op.INTERSECT);
        canvas.clipPath(shapePath);

        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        // Passing true asks for exact bounds of the curve points rather than the control-point
        // box, though for straight lines both are the same.
        shapePath.computeBounds(bounds, true);

        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(shapePath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }

}
