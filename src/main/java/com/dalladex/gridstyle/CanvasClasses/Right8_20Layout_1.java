/*
 * A RelativeLayout that clips itself to a tilted four-sided shape in its upper-right quarter, with
 * no padding. It fills that shape with SlideApplication.color, draws its children over the fill,
 * and stores the shape's pixel area in the static clipRegion. The shape is recomputed from the
 * current size on every draw.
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

public class Right8_20Layout_1 extends RelativeLayout {
    /**
     * Holds the outline of the latest draw and is replaced each time dispatchDraw runs.
     */
    public Path shapePath;
    public static Region clipRegion;

    public Right8_20Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Right8_20Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Right8_20Layout_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        shapePath = new Path();

        float viewWidthHalf = this.getWidth() / 2;
        float viewHeightHalf = this.getHeight() / 2;
        float viewWidthFourth = this.getWidth() / 4;
        float viewHeightFourth = this.getHeight() / 4;
        float parentWidth = this.getWidth();
        float parentHeight = this.getHeight();


        // For a 400x400 view the vertices are (250,50), (400,100), (350,250) and (200,200). The
        // last lineTo returns to the start to close the shape.
        shapePath.moveTo(viewWidthHalf + viewWidthFourth / 2, viewHeightFourth / 2);
        shapePath.lineTo(parentWidth, viewHeightFourth);
        shapePath.lineTo(parentWidth - viewWidthFourth / 2, viewHeightHalf + viewHeightFourth / 2);
        shapePath.lineTo(viewWidthHalf, viewHeightHalf);
        shapePath.lineTo(viewWidthHalf + viewWidthFourth / 2, viewHeightFourth / 2);

        return shapePath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        shapePath = new Path();
        shapePath.addPath(shape());
        canvas.clipPath(shapePath, Region.Op.INTERSECT);
        canvas.clipPath(shapePath);
        // The fill is drawn before super.dispatchDraw, so it lies under the children and shows
        // only inside the clipped shape.
        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        shapePath.computeBounds(bounds, true);

        clipRegion = null;
        clipRegion = new Region();
        // Because clipRegion is static, a later draw by another instance replaces this value.
        clipRegion.setPath(shapePath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }

}
