/*
 * Clips the children of a RelativeLayout to an unpadded four-sided shape at the view's top-left,
 * and fills that shape with SlideApplication.color before the children draw. dispatchDraw takes
 * the outline from shape(), applies the clip, paints, draws the children, and then writes the
 * outline's area into the static Region r. Every instance of the class shares r, and the latest
 * draw overwrites it.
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

public class Top6_21Layout_1 extends RelativeLayout {
    private final static float CORNER_RADIUS = 180;
    public Path outlinePath;
    public static Region r;
    public Top6_21Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }
    public Top6_21Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }
    public Top6_21Layout_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }
    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    private Path shape() {
        Path outlinePath = new Path();
        float cx = getWidth() / 2;
        float imageTop = getWidth() / 4;
        float cy = getHeight() / 2;
        float imageLeft = getHeight() / 4;
        float width = getWidth();
        float height = getHeight();
        // There is no inset, so the shape touches the view's top and left edges. For width 400 and
        // height 800 the corners are (0,0), (300,0), (100,400) and (0,200).
        outlinePath.moveTo(0,0);
        outlinePath.lineTo(cx+imageTop,0);
        outlinePath.lineTo(imageTop, cy);
        outlinePath.lineTo(0,imageLeft);


        outlinePath.lineTo(0,0);
        return outlinePath;
    }
    @Override
    public void dispatchDraw(Canvas canvas) {
        outlinePath = new Path();
        outlinePath.addPath(shape());
        canvas.clipPath(outlinePath, Region.Op.INTERSECT);
        canvas.clipPath(outlinePath);
        // Painting inside the clip colors only the shape. Calling super afterwards puts the
        // children over the color.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF rect = new RectF();
        outlinePath.computeBounds(rect, true);
        // Region covered by the clipped shape
        r = null;
        r = new Region();
        Region bounds = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        // r covers the outline's pixels within its integer bounding box. In the example that box
        // is 0,0 to 300,400.
        r.setPath(outlinePath, bounds);
    }
}
