/*
 * Clips the children of a RelativeLayout to a padded four-sided shape in the upper right of the
 * view, computed from its current size. Each dispatchDraw calls shape(), clips the canvas to the
 * result before the children draw, and then saves the outline's area in the static Region r. Every
 * instance of the class shares r, and each draw replaces it.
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

public class Top6_23Layout extends RelativeLayout {
    public Path outlinePath;
    public static Region r;
    public Top6_23Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top6_23Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top6_23Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }



    /**
     * Assigns the instance field; dispatchDraw then replaces it with a new path.
     */
    private Path shape() {
        outlinePath = new Path();

        float cx = getWidth() / 2;
        float cx_1 = getWidth() / 4;
        float cy = getHeight() / 2;
        float imageLeft = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();

        // With width 400, height 800 and padding 0, cx is 200, cx_1 is 100, cy is 400 and
        // imageLeft is 200, so the corners are (200,0), (400,0), (200,400) and (100,200).
        outlinePath.moveTo(cx+ LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding);
        outlinePath.lineTo(width-LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding);

        // The lower corner keeps its x at the center and is lifted by the padding only vertically.
        // The left corner shifts only sideways.
        outlinePath.lineTo(cx,cy- LayoutActivity.ImagePadding);

        outlinePath.lineTo(cx_1+LayoutActivity.ImagePadding,imageLeft);
        outlinePath.lineTo(cx+LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding);

        return outlinePath;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        outlinePath = new Path();
        outlinePath.addPath(shape());
        canvas.clipPath(outlinePath, Region.Op.INTERSECT);
        canvas.clipPath(outlinePath);
        // The children draw after the clip, so whatever falls outside the shape is not shown.
        super.dispatchDraw(canvas);
        RectF rect = new RectF();
        outlinePath.computeBounds(rect, true);
        // Region covered by the clipped shape
        r = null;
        r = new Region();
        Region bounds = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        // r is the shape's area limited to its bounding box, truncated to ints. In the example
        // that box is 100,0 to 400,400.
        r.setPath(outlinePath, bounds);
    }


}
