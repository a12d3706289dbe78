/*
 * Clips its children, with no padding, to an area bounded by the left edge, the bottom edge and a
 * quadratic curve that bows toward the top-right corner. Each draw rebuilds the outline, clips to
 * it and draws the children. It then stores the enclosed pixels in the static region r.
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


public class LeftBottomCurve extends RelativeLayout {



    public Path path;

    public static Region r;


    public LeftBottomCurve(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftBottomCurve(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftBottomCurve(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }


    private Path shape(){

        Path path = new Path();


        float halfW  = getWidth() / 2;
        float quaterW = getWidth() / 4;


        int halfH  = getHeight() / 2;
        float quaterH = getHeight() / 4;

        float w = getWidth();
        float h = getHeight();



        path.moveTo(0, quaterH );

        // Quadratic curve from (0, h/4) to (3w/4, h) with control point (w, 0); the curve bends
        // toward the control point without reaching it. For 400 by 800 it runs from (0,200) to
        // (300,800), pulled toward (400,0).
        path.quadTo(w,0,halfW+quaterW ,h);
        // The edge from (0,h) back to the start is implied when the path is filled for clipping.
        path.lineTo(0  , h);

        return path;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        path = new Path();

        path.addPath(shape());


        //clip drawing to the shape
        canvas.clipPath(path, Region.Op.INTERSECT);

        canvas.clipPath(path);


        super.dispatchDraw(canvas);

        //store the shape's area as a region
        RectF rect = new RectF();
        path.computeBounds(rect, true);

        r = null;
        r = new Region();
        r.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
    }



}
