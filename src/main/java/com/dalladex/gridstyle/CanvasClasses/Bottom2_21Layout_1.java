/*
 * A RelativeLayout that fills a tilted four-sided shape with SlideApplication.color and draws its
 * children only inside it, with the corners on the view edges and no padding. Each draw pass
 * rebuilds the outline from the current size, clips to it, paints the colour, lets the children
 * draw over it, and stores the outline's area in r.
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

public class Bottom2_21Layout_1 extends RelativeLayout {
    private static final float CORNER_RADIUS = 180f;
    /**
     * Static, so all instances share it and the last one drawn wins.
     */
    public static Region r;
    public Path clipPath;

    public Bottom2_21Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Bottom2_21Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Bottom2_21Layout_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        context.getResources().getDisplayMetrics();
        // Software layer, so the clipping below is done by the software canvas.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    private Path shape() {
        Path shapePath = new Path();
        // Integer divisions, so odd sizes round down before use.
        float xHalf = getWidth() / 2, yHalf = getHeight() / 2;
        float xMid = getWidth() / 4, yMid = getHeight() / 4;

        // Width 400 and height 800 give xMid 100 and yMid 200, so the corners are (50,100),
        // (250,0), (350,700) and (150,800); the second touches the top edge and the fourth the
        // bottom edge.
        shapePath.moveTo(xMid/2, yMid/2);
        shapePath.lineTo(xMid/2+xHalf, 0);
        shapePath.lineTo(getWidth()-xMid/2,getHeight()-yMid/2);
        shapePath.lineTo(xHalf-xMid/2,getHeight());
        shapePath.lineTo(xMid/2,yMid/2);
        return shapePath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        // A new path each pass, so a size change is picked up on the next draw.
        clipPath = new Path();
        clipPath.addPath(shape());

        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        // Fills the whole current clip, which is now just the shape, so any part the children
        // leave uncovered shows this colour; the static colour is read on every draw.
        canvas.drawColor(SlideApplication.color);

        // Children draw after the fill so they appear on top of it.
        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The bounding box is cast to int, so fractional edges are cut down to whole pixels before
        // the region is built.
        r.setPath(clipPath,
                new Region((int) bounds.left, (int) bounds.top,
                        (int) bounds.right, (int) bounds.bottom));
    }
}
