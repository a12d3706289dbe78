/*
 * A RelativeLayout that fills a four-sided shape in the lower part of the view with
 * SlideApplication.color and draws its children only inside it, with three corners on the right
 * and bottom edges. shape() builds the outline from the current size. dispatchDraw clips to it,
 * paints the colour and draws the children, then stores the outline's area in r.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class Bottom5_23Layout_1 extends RelativeLayout {
    /**
     * Static, so all instances share it and the last one drawn wins.
     */
    public static Region r;
    public Path clipPath;

    public Bottom5_23Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Bottom5_23Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Bottom5_23Layout_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // Software layer, so the clipping below is done by the software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        // Builds into the clipPath field, so each call to shape() replaces it.
        clipPath = new Path();
        float xHalf = getWidth() / 2, yHalf = getHeight() / 2;
        float xMid = getWidth() / 4, yMid = getHeight() / 4;

        // Width 400 and height 800 give (100,200), (400,400), (400,800) and (50,800).
        clipPath.moveTo(xMid,yMid);//upperleft corner
        clipPath.lineTo(getWidth(),yHalf);//upper right corner
        clipPath.lineTo(getWidth(),getHeight());//lower right corner
        // Half of xMid, computed in float: 50 for width 400.
        clipPath.lineTo(xMid-xMid/2,getHeight());//lower left corner
        clipPath.lineTo(xMid,yMid);
        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        // shape() runs after the field is read as the receiver and then replaces it, so the clip
        // and region below use the path shape() returned; it has the same outline.
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, android.graphics.Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Fills only the clipped shape, so uncovered parts inside it show this colour.
        canvas.drawColor(SlideApplication.color);
        // Children draw after the fill, on top of it.
        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // Int casts truncate the bounding box, so partial edge pixels are left out of the region.
        r.setPath(clipPath,
                new Region((int) bounds.left, (int) bounds.top,
                        (int) bounds.right, (int) bounds.bottom));
    }
}
