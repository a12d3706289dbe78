/*
 * Clips the layout's children to a five-sided shape: the full rectangle with its top-right corner
 * cut by a diagonal from mid-width on the top edge to mid-height on the right edge. The top, left
 * and right edges are inset by half of LayoutActivity.ImagePadding, and the bottom by the full
 * padding. Each draw rebuilds the shape, clips to it and draws the children. It then stores the
 * covered pixels in the static region r.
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

public class LeftLayout1 extends RelativeLayout {



    public Path path;

    public static Region r;


    public LeftLayout1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }


    private Path shape(){

        Path path = new Path();


        // Integer division: a width of 401 gives halfW 200.
        float halfW  = getWidth() / 2;
        int quaterW = getWidth() / 4;


        float halfH  = getHeight() / 2;
        int quaterH = getHeight() / 4;

        float w = getWidth();
        float h = getHeight();



        // For 400 by 800 with padding 10 the vertices are (5,5), (5,790), (395,790), (395,405) and
        // (195,5), back to (5,5).
        path.moveTo(LayoutActivity.ImagePadding/2 + 0 , LayoutActivity.ImagePadding/2 +0  );
        path.lineTo(LayoutActivity.ImagePadding/2 + 0 , h - LayoutActivity.ImagePadding);
        path.lineTo(w - LayoutActivity.ImagePadding/2 , h - LayoutActivity.ImagePadding);
        path.lineTo(w - LayoutActivity.ImagePadding/2  ,  halfH + LayoutActivity.ImagePadding /2);
        path.lineTo(halfW - LayoutActivity.ImagePadding/2 , LayoutActivity.ImagePadding /2 + 0);
        path.lineTo( LayoutActivity.ImagePadding/2 + 0 , LayoutActivity.ImagePadding  /2 + 0);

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

        // Static and shared by every instance; it is replaced on each draw and null until the
        // first one.
        r = null;
        r = new Region();
        r.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
    }
}
