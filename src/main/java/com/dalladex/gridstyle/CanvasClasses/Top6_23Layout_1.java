/*
 * Clips the children of a RelativeLayout to an unpadded four-sided shape in the upper right of the
 * view, and paints it with SlideApplication.color first. dispatchDraw gets the outline from
 * shape(), clips to it, fills it, draws the children, and then records the outline's area in the
 * static Region r. Every instance of the class shares r, and the last draw wins.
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

public class Top6_23Layout_1 extends RelativeLayout {
    public Path outlinePath;
    public static Region r;
    public Top6_23Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top6_23Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top6_23Layout_1(Context context, AttributeSet attrs, int defStyle) {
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

        float width = getWidth();
        float height = getHeight();

        float cx = getWidth() / 2;
        float cx_1 = getWidth() / 4;
        float cy = getHeight() / 2;
        float imageLeft = getHeight() / 4;

        // For width 400 and height 800 the corners are (200,0), (400,0), (200,400) and (100,200).
        // The shape touches the top and right edges because nothing is inset.
        outlinePath.moveTo(cx,0);
        outlinePath.lineTo(width,0);
        outlinePath.lineTo(cx,cy);
        outlinePath.lineTo(cx_1,imageLeft);
        outlinePath.lineTo(cx, 0);
        return outlinePath;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        outlinePath = new Path();
        outlinePath.addPath(shape());
        canvas.clipPath(outlinePath, Region.Op.INTERSECT);
        canvas.clipPath(outlinePath);
        // The color fills only the clipped shape and lies beneath the children, which draw next.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF rect = new RectF();
        outlinePath.computeBounds(rect, true);
        // Region covered by the clipped shape
        r = null;
        r = new Region();
        Region bounds = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        // r ends up as the shape's pixels inside the integer bounding box, which is 100,0 to
        // 400,400 in the example.
        r.setPath(outlinePath, bounds);
    }


}
