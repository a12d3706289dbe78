/*
 * A RelativeLayout whose children are drawn only inside a four-sided outline on its left side,
 * with each vertex inset by LayoutActivity.ImagePadding. Each dispatchDraw rebuilds the outline
 * from the current size, clips the canvas to it and draws the children. It then publishes the
 * outline's pixel area in the static region r.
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

public class Left6_21Layout extends RelativeLayout {

    private static final float CORNER_RADIUS = 180.0f;


    public Path path;

    /**
     * Shared by every instance of this class and replaced on each draw, so it reflects whichever
     * instance drew last; it is null until the first draw.
     */
    public static Region r;



    public Left6_21Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left6_21Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left6_21Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        // Draws this view through a software layer, so the path clip below is applied by the
        // software renderer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }


    private Path shape(){

        Path path = new Path();


        // Integer division happens before widening to float: a width of 401 gives halfW 200, not
        // 200.5.
        float halfW  = getWidth() / 2;
        float quaterW = getWidth() / 4;


        float halfH  = getHeight() / 2;
        float quaterH = getHeight() / 4;

        float w = getWidth();
        float h = getHeight();


        // With width 400, height 800 and padding 10 the vertices are (10,210), (190,600), (90,790)
        // and (10,790), then back to the start.
        path.moveTo(LayoutActivity.ImagePadding + 0, LayoutActivity.ImagePadding + quaterH);
        path.lineTo(halfW - LayoutActivity.ImagePadding ,halfH + quaterH);
        path.lineTo(quaterW - LayoutActivity.ImagePadding  , h - LayoutActivity.ImagePadding);
        path.lineTo(LayoutActivity.ImagePadding + 0, h - LayoutActivity.ImagePadding);
        path.lineTo(LayoutActivity.ImagePadding + 0, quaterH + LayoutActivity.ImagePadding);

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
        // The region keeps the pixels inside the path, limited to its bounding box with edges
        // truncated to int.
        r.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
    }



}
