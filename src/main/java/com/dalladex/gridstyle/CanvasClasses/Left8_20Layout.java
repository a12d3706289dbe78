/*
 * Clips the layout's children to a tilted four-sided shape in the left half, with each vertex
 * inset by LayoutActivity.ImagePadding. On every draw the shape is rebuilt from the current width
 * and height and used as the canvas clip while the children draw. Its covered pixels are then
 * saved in the static region r.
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

public class Left8_20Layout extends RelativeLayout {



    public Path path;

    /**
     * Static, so all instances share it; the instance drawn last wins, and it is null before any
     * draw.
     */
    public static Region r;


    public Left8_20Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left8_20Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left8_20Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }


    private Path shape(){



        // Sets the field path. In dispatchDraw this runs after the receiver of addPath has been
        // read, so the field ends as this Path.
        path = new Path();


        float halfW  = getWidth() / 2;
        float quaterW = getWidth() / 4;


        float halfH  = getHeight() / 2;
        float quaterH = getHeight() / 4;

        float w = getWidth();
        float h = getHeight();



        // With 400 by 800 and padding 10 the vertices are (10,600), (50,310), (190,400) and
        // (150,690), closing at (10,600). quaterW/2 and quaterH/2 are float divisions because
        // those locals are float.
        path.moveTo(LayoutActivity.ImagePadding + 0, halfH + quaterH);
        path.lineTo(quaterW / 2 ,  quaterH + quaterH / 2 + LayoutActivity.ImagePadding);
        path.lineTo(halfW - LayoutActivity.ImagePadding, halfH );
        path.lineTo(quaterW / 2 + quaterW , h - (quaterH / 2) - LayoutActivity.ImagePadding);
        path.lineTo(LayoutActivity.ImagePadding + 0, halfH + quaterH );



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
