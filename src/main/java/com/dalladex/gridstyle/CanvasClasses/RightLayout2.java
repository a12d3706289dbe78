/*
 * A RelativeLayout that clips itself and its children to a four-sided shape that spans the full
 * right edge and narrows to a middle third on the left edge, offset by
 * LayoutActivity.ImagePadding. Each dispatchDraw rebuilds the outline from the current size, clips
 * to it, draws the children, and then stores the outline's pixel area in the static clipRegion.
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

public class RightLayout2 extends RelativeLayout {
    public Path shapePath;
    public static Region clipRegion;


    public RightLayout2(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path shapePath = new Path();
        // Only viewHeightHalf and the two parent sizes feed the outline, and viewHeightHalf is
        // int-divided before widening, so a height of 401 gives 200.0.
        int viewWidthHalf = this.getWidth() / 2;
        int viewWidthFourth = this.getWidth() / 4;
        float viewHeightHalf = this.getHeight() / 2;
        int viewHeightFourth = this.getHeight() / 4;
        float parentWidth = this.getWidth();
        float parentHeight = this.getHeight();

        // For a 400x400 view with zero padding the vertices are (400,0), (0,133.3), (0,266.7) and
        // (400,400). The right edge is inset twice the padding from the top and bottom.
        shapePath.moveTo(parentWidth - LayoutActivity.ImagePadding , (0 + LayoutActivity.ImagePadding * 2));
        // viewHeightHalf is a float, so the divide by 3 keeps the fraction: 200 / 3 is about
        // 66.67, giving 133.33 here.
        shapePath.lineTo(0 + LayoutActivity.ImagePadding / 2 , viewHeightHalf - viewHeightHalf / 3   + (LayoutActivity.ImagePadding / 2));
        shapePath.lineTo(0 + LayoutActivity.ImagePadding / 2 , (viewHeightHalf + viewHeightHalf / 3) - (LayoutActivity.ImagePadding / 2));
        shapePath.lineTo(parentWidth - LayoutActivity.ImagePadding , (parentHeight - LayoutActivity.ImagePadding * 2));
        shapePath.lineTo(parentWidth - LayoutActivity.ImagePadding , (0 + LayoutActivity.ImagePadding * 2));

        return shapePath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        shapePath = new Path();
        shapePath.addPath(shape());
        canvas.clipPath(shapePath, Region.Op.INTERSECT);
        canvas.clipPath(shapePath);

        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        shapePath.computeBounds(bounds, true);

        clipRegion = null;
        clipRegion = new Region();
        // Fractions in the bounds are dropped by the int casts, so the region can end a pixel
        // short of the clipped outline.
        clipRegion.setPath(shapePath, new Region((int)bounds.left,(int) bounds.top, (int)bounds.right,(int) bounds.bottom));
    }

}
