/*
 * Clips the children of a RelativeLayout to a tilted, unpadded four-sided shape in the upper part
 * of the view, and fills it with SlideApplication.color first. dispatchDraw takes the outline from
 * shape(), clips to it, paints, draws the children, and then records the outline's area in the
 * static Region r. Every instance of the class shares r, and each draw replaces it.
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

public class Top8_20Layout_1 extends RelativeLayout {
    public Path outlinePath;
    public static Region r;
    public Top8_20Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Top8_20Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Top8_20Layout_1(Context context, AttributeSet attrs, int defStyle) {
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

        // For width 400 and height 800 the corners are (100,0), (250,100), (200,400) and (50,300).
        // Only the top corner touches an edge of the view.
        outlinePath.moveTo(imageTop,0);
        outlinePath.lineTo(cx+imageTop/2, imageLeft/2);
        outlinePath.lineTo(cx,cy);
        outlinePath.lineTo(imageTop/2, imageLeft+(imageLeft/2));
        outlinePath.lineTo(imageTop,0);
        return outlinePath;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        outlinePath = new Path();
        outlinePath.addPath(shape());
        canvas.clipPath(outlinePath, Region.Op.INTERSECT);
        canvas.clipPath(outlinePath);
        // The color is confined to the shape, and the children draw over it.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF rect = new RectF();
        outlinePath.computeBounds(rect, true);
        // Region covered by the clipped shape
        r = null;
        r = new Region();
        Region bounds = new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        // r covers the shape's pixels within its integer bounding box, which is 50,0 to 250,400 in
        // the example.
        r.setPath(outlinePath, bounds);
    }


}
