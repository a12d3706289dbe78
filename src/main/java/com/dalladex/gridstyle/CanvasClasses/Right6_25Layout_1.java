/*
 * A RelativeLayout that clips itself to a four-sided shape reaching from its centre to its right
 * and bottom edges, with no padding. Before the children draw, it fills that shape with
 * SlideApplication.color. After drawing, it stores the shape's pixel area in the static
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

public class Right6_25Layout_1 extends RelativeLayout {
    public Path shapePath;
    public static Region clipRegion;

    public Right6_25Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Right6_25Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Right6_25Layout_1(Context context, AttributeSet attrs, int defStyle) {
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

        // For a 400x400 view the vertices are (200,200), (400,100), (400,400) and (300,400).
        // Before layout the size is 0, every vertex is (0,0), and the clip is empty, so nothing is
        // drawn.
        shapePath.moveTo(viewWidthHalf,viewHeightHalf);
        shapePath.lineTo(parentWidth,viewHeightFourth);
        shapePath.lineTo(parentWidth,parentHeight);
        shapePath.lineTo(viewWidthHalf + viewWidthFourth,parentHeight);
        shapePath.lineTo(viewWidthHalf,viewHeightHalf);

        return shapePath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        shapePath = new Path();
        shapePath.addPath(shape());
        canvas.clipPath(shapePath, Region.Op.INTERSECT);
        // Clipping again with the default INTERSECT op to the same path leaves the clip unchanged.
        canvas.clipPath(shapePath);
        // The colour fills only the clipped shape and is drawn under the children, so it shows
        // wherever they leave the shape uncovered.
        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        shapePath.computeBounds(bounds, true);

        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(shapePath, new Region((int)bounds.left,(int) bounds.top, (int)bounds.right,(int) bounds.bottom));
    }

}
