/*
 * A RelativeLayout that clips itself to a five-sided shape in its bottom-right corner, with no
 * padding, and fills that shape with SlideApplication.color. Its children draw on top of the fill.
 * Each draw rebuilds the shape from the current size and stores its pixel area in the static
 * clipRegion, which all instances share.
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


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class RightBottom6_21Layout_1 extends RelativeLayout {
    public Path shapePath;
    public static Region clipRegion;
    private static final float CORNER_RADIUS = 180.0f;

    public RightBottom6_21Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightBottom6_21Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightBottom6_21Layout_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path shapePath = new Path();
        float viewWidthHalf = this.getWidth() / 2;
        float viewHeightHalf = this.getHeight() / 2;
        float viewWidthFourth = this.getWidth() / 4;
        float viewHeightFourth = this.getHeight() / 4;
        float parentWidth = this.getWidth();
        float parentHeight = this.getHeight();

        // For a 400x400 view the vertices are (300,200), (400,300), (400,400), (300,400) and
        // (200,300). The final lineTo comes back to this start point.
        shapePath.moveTo(viewWidthHalf + viewWidthFourth,viewHeightHalf);
        shapePath.lineTo(parentWidth , viewHeightFourth + viewHeightHalf);
        shapePath.lineTo(parentWidth, parentHeight);
        shapePath.lineTo(viewWidthHalf + viewWidthFourth, parentHeight);
        shapePath.lineTo(viewWidthHalf,viewHeightFourth + viewHeightHalf);
        // The terms are swapped relative to the moveTo, but the sum is the same, so the outline
        // closes exactly.
        shapePath.lineTo(viewWidthFourth + viewWidthHalf ,viewHeightHalf);

        return shapePath;

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        shapePath = new Path();
        shapePath.addPath(shape());
        canvas.clipPath(shapePath, Region.Op.INTERSECT);
        canvas.clipPath(shapePath);
        // Painted inside the clip and before the children, so the colour appears only within the
        // shape and under anything they draw.
        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        shapePath.computeBounds(bounds, true);

        // The region is rebuilt from scratch every draw and takes its limits from the outline's
        // bounds, with fractions dropped by the int casts.
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(shapePath, new Region((int)bounds.left,(int) bounds.top, (int)bounds.right,(int) bounds.bottom));
    }

}
