/*
 * Clips this RelativeLayout's children to a diamond in the left half of its vertical middle, with
 * the vertices pulled in by LayoutActivity.ImagePadding. dispatchDraw builds the diamond from the
 * current size, clips to it and draws the children. It then saves the diamond's pixel area to the
 * static region r.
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

public class Left6_23Layout extends RelativeLayout {



    public Path path;

    public static Region r;


    public Left6_23Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left6_23Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left6_23Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }


    private Path shape(){

        // Writes the instance field, not a local, so every call to shape() replaces path.
        path = new Path();


        float halfW  = getWidth() / 2;
        float quaterW = getWidth() / 4;


        float halfH  = getHeight() / 2;
        float quaterH = getHeight() / 4;

        float w = getWidth();
        float h = getHeight();


        // For 400 by 800 with padding 10 the vertices are: left tip (10,400), top (100,210), right
        // tip (190,400), bottom (100,590).
        path.moveTo(LayoutActivity.ImagePadding + 0, halfH );
        path.lineTo(quaterW,quaterH + LayoutActivity.ImagePadding);
        path.lineTo(halfW - LayoutActivity.ImagePadding, halfH );
        path.lineTo(quaterW  , halfH + quaterH - LayoutActivity.ImagePadding);
        path.lineTo(LayoutActivity.ImagePadding + 0, halfH );

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        path = new Path();

        // The receiver path is read before shape() runs, so the outline is appended to the fresh
        // Path while the field ends up holding the Path built in shape(). Both carry the same
        // outline, and the lines below use the field's Path.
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
