/*
 * A RelativeLayout that clips itself and its children to an L-shaped area: the full-height right
 * half plus a strip across the bottom quarter. It uses no padding. Each dispatchDraw rebuilds the
 * outline from the current size, clips to it, draws the children and records its pixel area in the
 * static clipRegion.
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


public class RightLayout1 extends RelativeLayout {
    public Path shapePath;
    /**
     * Shared by all instances as a static field, so the most recent draw of any instance decides
     * its value.
     */
    public static Region clipRegion;


    public RightLayout1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout1(Context context, AttributeSet attrs, int defStyle) {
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
        int viewWidthFourth = this.getWidth() / 4;
        float viewHeightHalf = this.getHeight() / 2;
        float viewHeightFourth = this.getHeight() / 4;
        float parentWidth = this.getWidth();
        float parentHeight = this.getHeight();

        // For a 400x400 view the outline runs (200,0), (200,300), (0,300), (0,400), (400,400),
        // (400,0) and back, so it covers x 200 to 400 at every height and the full width for y 300
        // to 400.
        shapePath.moveTo(viewWidthHalf, 0);
        shapePath.lineTo(viewWidthHalf, viewHeightHalf + viewHeightFourth);
        shapePath.lineTo(0, viewHeightHalf + viewHeightFourth);
        shapePath.lineTo(0, parentHeight);
        shapePath.lineTo(parentWidth, parentHeight);
        shapePath.lineTo(parentWidth, 0);
        shapePath.lineTo(viewWidthHalf, 0);

        return shapePath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        shapePath = new Path();
        shapePath.addPath(shape());
        canvas.clipPath(shapePath, Region.Op.INTERSECT);
        canvas.clipPath(shapePath);

        // Children draw inside the L-shape only, and anything in the top-left three-quarter-height
        // block is clipped away.
        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        shapePath.computeBounds(bounds, true);

        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(shapePath, new Region((int)bounds.left,(int) bounds.top, (int)bounds.right,(int) bounds.bottom));
    }

}
