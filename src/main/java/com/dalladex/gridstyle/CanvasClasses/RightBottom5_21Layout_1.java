/*
 * A RelativeLayout that clips itself to a four-sided shape covering its lower-right part, below a
 * diagonal from the left edge at three quarters of the height to the right edge at one quarter,
 * with no padding. It fills that shape with SlideApplication.color before the children draw, and
 * it stores the shape's pixel area in the static clipRegion.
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

public class RightBottom5_21Layout_1 extends RelativeLayout {
    public Path shapePath;
    public static Region clipRegion;
    private static final float CORNER_RADIUS = 180.0f;

    public RightBottom5_21Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightBottom5_21Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightBottom5_21Layout_1(Context context, AttributeSet attrs, int defStyle) {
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

        // For a 400x400 view the vertices are (400,100), (400,400), (200,400) and (0,300). At zero
        // size all of them are (0,0), so the clip is empty and nothing draws.
        shapePath.moveTo(parentWidth,viewHeightFourth);
        shapePath.lineTo(parentWidth, parentHeight);
        shapePath.lineTo(viewWidthHalf,parentHeight);
        shapePath.lineTo(0, viewHeightHalf + viewHeightFourth);
        shapePath.lineTo(parentWidth,viewHeightFourth);

        return shapePath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        shapePath = new Path();
        shapePath.addPath(shape());
        canvas.clipPath(shapePath, Region.Op.INTERSECT);
        canvas.clipPath(shapePath);
        // Fills only the clipped shape, under the children.
        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);
        RectF bounds = new RectF();
        shapePath.computeBounds(bounds, true);

        clipRegion = null;
        clipRegion = new Region();
        // setPath keeps only the pixels of the outline that fall inside the int-truncated bounds
        // rectangle passed as the clip.
        clipRegion.setPath(shapePath, new Region((int)bounds.left,(int) bounds.top, (int)bounds.right,(int) bounds.bottom));
    }

}
