/*
 * Clips the children of a RelativeLayout to a four-sided shape taken from the view's size and
 * moved inward by LayoutActivity.ImagePadding. dispatchDraw builds the outline through shape(),
 * clips the canvas to it before the children draw, and then records the outline's area in the
 * static Region r. Every instance of the class shares r, and the most recent draw replaces it.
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

public class Top6_21Layout extends RelativeLayout {
    private final static float CORNER_RADIUS = 180;
    public Path outlinePath;
    public static Region r;
    public Top6_21Layout(Context context) {
        super(context);
        init(context, null, 0);
    }
    public Top6_21Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public Top6_21Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }
    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    private Path shape() {
        Path outlinePath = new Path();
        // The division happens on ints before the result is widened to float, so an odd width of
        // 401 gives cx 200, not 200.5.
        float cx = getWidth() / 2;
        float imageTop = getWidth() / 4;
        float cy = getHeight() / 2;
        float imageLeft = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();

        int margTop = 0;
        int margLeft = 0;

        // ImagePadding is read on each draw. With padding 0, width 400 and height 800, the corners
        // are (0,0), (300,0), (100,400) and (0,200). A padding p moves the left and top edges in
        // by p and lifts the two lower points by p.
        outlinePath.moveTo(margLeft + LayoutActivity.ImagePadding, margTop + LayoutActivity.ImagePadding);
        outlinePath.lineTo(margLeft + cx + imageTop - LayoutActivity.ImagePadding, margTop + LayoutActivity.ImagePadding);
        outlinePath.lineTo(imageTop, cy - LayoutActivity.ImagePadding);
        outlinePath.lineTo(margLeft + LayoutActivity.ImagePadding, imageLeft - LayoutActivity.ImagePadding);
        outlinePath.lineTo(margLeft + LayoutActivity.ImagePadding, margTop + LayoutActivity.ImagePadding);

        return outlinePath;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        outlinePath = new Path();
        outlinePath.addPath(shape());
        canvas.clipPath(outlinePath, Region.Op.INTERSECT);
        canvas.clipPath(outlinePath);
        // The children draw after the clip, so any part of them outside the outline is discarded.
        super.dispatchDraw(canvas);
        RectF rect = new RectF();
        outlinePath.computeBounds(rect, true);
        // Region covered by the clipped shape
        r = null;
        r = new Region();
        Region bounds = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        // The bounds region cuts r down to the outline's bounding box. Its edges are truncated to
        // whole pixels.
        r.setPath(outlinePath, bounds);
    }
}
