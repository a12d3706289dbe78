/*
 * A RelativeLayout that clips its own drawing and its children to a four-sided shape in its
 * lower-right area, inset by LayoutActivity.ImagePadding. On each dispatchDraw, shape() rebuilds
 * the outline from the current size, the canvas is clipped to it, the children are drawn, and the
 * outline's pixel area is then stored in clipRegion.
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

public class Right6_25Layout extends RelativeLayout {
    public Path shapePath;
    /**
     * Static, so every instance shares it: each draw of any instance overwrites it with that
     * view's area, in that view's own coordinates.
     */
    public static Region clipRegion;

    public Right6_25Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Right6_25Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Right6_25Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // A software layer lets canvas.clipPath clip to a non-rectangular path whatever hardware
        // acceleration supports.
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

        // For a 400x400 view with zero padding the vertices are (200,200), (400,100), (400,400)
        // and (300,400), and the last lineTo closes back at the start.
        shapePath.moveTo(viewWidthHalf,viewHeightHalf + LayoutActivity.ImagePadding);
        shapePath.lineTo(parentWidth - LayoutActivity.ImagePadding,viewHeightFourth + LayoutActivity.ImagePadding);
        shapePath.lineTo(parentWidth - LayoutActivity.ImagePadding,parentHeight - LayoutActivity.ImagePadding);
        shapePath.lineTo(viewWidthHalf + viewWidthFourth + LayoutActivity.ImagePadding,parentHeight - LayoutActivity.ImagePadding);
        shapePath.lineTo(viewWidthHalf,viewHeightHalf + LayoutActivity.ImagePadding);

        return shapePath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        shapePath = new Path();
        // The receiver is read before shape() runs, so the points are copied into the Path made
        // above, while shape() leaves the field on its own Path with the same outline.
        shapePath.addPath(shape());
        canvas.clipPath(shapePath, Region.Op.INTERSECT);
        canvas.clipPath(shapePath);

        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        shapePath.computeBounds(bounds, true);

        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(shapePath, new Region((int)bounds.left,(int) bounds.top, (int)bounds.right,(int) bounds.bottom));
    }

}
