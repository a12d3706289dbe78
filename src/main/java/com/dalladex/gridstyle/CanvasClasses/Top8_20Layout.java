/*
 * Clips the children of a RelativeLayout to a tilted, padded four-sided shape in the upper part of
 * the view, computed from its current size. dispatchDraw gets the outline from shape(), clips the
 * canvas to it before the children draw, and then saves the outline's area in the static Region r.
 * Every instance of the class shares r, and each draw overwrites it.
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

public class Top8_20Layout extends RelativeLayout {
    public Path outlinePath;
    public static Region r;
    public Top8_20Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top8_20Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top8_20Layout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }



    private Path shape() {
        outlinePath = new Path();
        float width = getWidth();
        float height = getHeight();


        float cx = getWidth() / 2;
        float imageTop = getWidth() / 4;
        float cy = getHeight() / 2;
        float imageLeft = getHeight() / 4;


        // With width 400, height 800 and padding 0, imageTop is 100, imageLeft is 200, cx is 200
        // and cy is 400, so the corners are (100,0), (250,100), (200,400) and (50,300). The right
        // corner's y has no padding term.
        outlinePath.moveTo(imageTop+LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding);
        outlinePath.lineTo(cx+imageTop/2-LayoutActivity.ImagePadding,imageLeft/2);

        outlinePath.lineTo(cx,cy-LayoutActivity.ImagePadding);

        // imageTop and imageLeft are floats, so the halving here keeps fractions. A width of 402
        // gives imageTop 100 and x 50.0.
        outlinePath.lineTo(imageTop/2,imageLeft+(imageLeft/2)-LayoutActivity.ImagePadding);
        outlinePath.lineTo(imageTop+LayoutActivity.ImagePadding,0+LayoutActivity.ImagePadding);
        return outlinePath;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        outlinePath = new Path();
        outlinePath.addPath(shape());
        canvas.clipPath(outlinePath, Region.Op.INTERSECT);
        canvas.clipPath(outlinePath);
        // The children draw after the clip, so anything outside the tilted shape is dropped.
        super.dispatchDraw(canvas);
        RectF rect = new RectF();
        outlinePath.computeBounds(rect, true);
        // Region covered by the clipped shape
        r = null;
        r = new Region();
        Region bounds = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        // r is limited to the shape's bounding box with truncated edges. In the example that box
        // is 50,0 to 250,400.
        r.setPath(outlinePath, bounds);
    }


}
