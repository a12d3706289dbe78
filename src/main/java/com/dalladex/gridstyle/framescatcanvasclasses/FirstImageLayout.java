/*
 * Clips child drawing to a quadrilateral held as float corners and publishes it as a Region. On
 * each draw, shape() records the current view size and builds a closed Path, and dispatchDraw
 * clips the canvas to it before the children paint. dispatchDraw then replaces the static
 * clipRegion, which is shared by all instances: null before any draw, later the shape of whichever
 * instance drew last.
 */
package com.dalladex.gridstyle.framescatcanvasclasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;


public class FirstImageLayout extends RelativeLayout {
    public int subPosition;
    /**
     * Set to the view's size inside shape() on each draw, so both read 0 until the first draw
     * pass.
     */
    public float viewWidth;
    public float viewHeight;
    /**
     * Float corners in view-local pixels, reread on each draw; the int constructor arguments widen
     * into them.
     */
    public float x1;
    public float y1;
    public float x2;
    public float y2;
    public float x3;
    public float y3;
    public float x4;
    public float y4;
    public Path clipPath;
    public static Region clipRegion;


    public FirstImageLayout(Context context) {
        // Runs no init, so the layer type stays at its default and every corner stays 0.
        super(context);
    }

    public FirstImageLayout(Context context, int defaultPhotoPathResource, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        super(context);
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
        this.x4 = x4;
        this.y4 = y4;
        init(context, null, 0);
    }

    public FirstImageLayout(Context context, int defaultPhotoPathResource, int angle, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, int subPosition, int width, int normalMargin, int heightShrink) {
        super(context);
        this.subPosition = angle;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
        this.x4 = x4;
        this.y4 = y4;
        init(context, null, 0);
    }

    public FirstImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public FirstImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();

        // Software rendering keeps path clipping working where hardware acceleration lacks it.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Create a shape (other than a rectangle)
     */
    private Path shape() {
        Path camView = new Path();

        int halfX = getWidth() / 2;
        int x1Y = getWidth() / 4;
        int halfY = getHeight() / 2;
        int quarterY = getHeight() / 4;

        viewWidth = getWidth();
        viewHeight = getHeight();

       System.out.println("@@@@@@@@@@ fullx first " + viewWidth);
       System.out.println("@@@@@@@@@@ fully first " + viewHeight);

        System.out.println("@@@@@@@@@@ x1 " + x1);

        System.out.println("@@@@@@@@@@ x2 " + x2);

        System.out.println("@@@@@@@@@@ sub pos " + subPosition);

        // Corner 1 through corner 4 and back to corner 1 close the outline; the visiting order
        // decides which edges join.
        camView.moveTo(x1, y1);
        camView.lineTo(x2, y2);
        camView.lineTo(x3, y3);
        camView.lineTo(x4, y4);

        camView.lineTo(x1, y1);


        return camView;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();

        clipPath.addPath(shape());
        // Must precede super.dispatchDraw so children paint only inside the polygon; repeating it
        // with the same path leaves the clip unchanged.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);

        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);



        RectF rect = new RectF();
        // Region.setPath needs a bounding clip, and the (int) casts truncate float bounds:
        // 10.7..99.6 becomes 10..99, so the region stays inside that int box.
        clipPath.computeBounds(rect, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));


    }

}
