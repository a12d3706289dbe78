/*
 * Confines what the children paint to a quadrilateral and stores that shape as a Region. shape()
 * rebuilds a closed Path from the corner fields on each draw, and dispatchDraw clips to it before
 * the children paint. Afterwards dispatchDraw replaces the class-wide static clipRegion, which is
 * null until something draws and then holds the last drawer's polygon.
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


public class NinthImageLayout extends RelativeLayout{
    /**
     * View-local corner pixels, reread on each draw; all at 0 means an empty polygon, so the
     * children are clipped away.
     */
    public int x0 ;
    public int y0 ;
    public int x1 ;
    public int y1  ;
    public int x2 ;
    public int y2 ;
    public int x3 ;
    public int y3 ;
    public Path clipPath;
    public static  Region clipRegion;


    public NinthImageLayout(Context context) {
        super(context);
        init(context, null, 0);
    }


    public NinthImageLayout(Context context, int defaultPhotoPathResource, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        super(context);
        // Arguments shift by one: (x1,y1) is stored as corner (x0,y0), the path's starting point.
        this.x0 = x1;
        this.y0 = y1;
        this.x1 = x2;
        this.y1 = y2;
        this.x2 = x3;
        this.y2 = y3;
        this.x3 = x4;
        this.y3 = y4;
        init(context, null, 0);
    }

    public NinthImageLayout(Context context, int defaultPhotoPathResource, int angle, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, int subPosition, int width, int normalMargin, int heightShrink) {
        super(context);
        this.x0 = x1;
        this.y0 = y1;
        this.x1 = x2;
        this.y1 = y2;
        this.x2 = x3;
        this.y2 = y3;
        this.x3 = x4;
        this.y3 = y4;
        init(context, null, 0);
    }

    public NinthImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public NinthImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();

        // Software rendering keeps path clipping working where hardware acceleration does not
        // provide it.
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

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        System.out.println("@@@@@@@@@@ x2" + x1);

        // Goes through corners 0, 1, 2, 3 and back to 0, closing the outline in field order.
        camView.moveTo(x0, y0);
        camView.lineTo(x1, y1);
        camView.lineTo(x2, y2);
        camView.lineTo(x3, y3);
        camView.lineTo(x0, y0);


        return camView;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();

        clipPath.addPath(shape());
        // Needs to happen before super.dispatchDraw so the children draw only inside the shape;
        // clipping again with the same path leaves it unchanged.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);

        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);


        RectF rect = new RectF();
        // Region.setPath requires a bounding clip, so the path bounds are truncated to ints;
        // corners (0,0),(100,20),(100,80),(0,60) give a 0..100 by 0..80 box.
        clipPath.computeBounds(rect, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
    }

}
