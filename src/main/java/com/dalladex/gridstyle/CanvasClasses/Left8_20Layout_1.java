/*
 * Uses the same tilted quadrilateral as the padded version, but reaching the layout's edges. The
 * children draw over a SlideApplication.color fill inside it. After drawing, its area goes to the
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


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class Left8_20Layout_1 extends RelativeLayout {



    public Path path;

    public static Region r;


    public Left8_20Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left8_20Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left8_20Layout_1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }


    private Path shape(){



        path = new Path();


        // getWidth()/2 and getWidth()/4 are int divisions widened to float; a width of 402 gives
        // quaterW 100, so quaterW/2 is 50.0.
        float halfW  = getWidth() / 2;
        float quaterW = getWidth() / 4;


        float halfH  = getHeight() / 2;
        float quaterH = getHeight() / 4;

        float w = getWidth();
        float h = getHeight();




        // For 400 by 800 the outline is (0,600), (50,300), (200,400), (150,700), then back to
        // (0,600).
        path.moveTo(0,  halfH+quaterH);
        path.lineTo(quaterW/2 ,  quaterH + quaterH / 2 );
        path.lineTo(halfW, halfH );
        path.lineTo(quaterW / 2 + quaterW , h - (quaterH / 2) );
        path.lineTo(0, halfH + quaterH );



        return path;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        path = new Path();

        // Java reads the field path before shape() replaces it. The outline goes into that first
        // Path, and the field then holds the Path built in shape(), which the clips and the region
        // below use.
        path.addPath(shape());


        //clip drawing to the shape
        canvas.clipPath(path, Region.Op.INTERSECT);

        canvas.clipPath(path);


        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);

        //store the shape's area as a region
        RectF rect = new RectF();
        path.computeBounds(rect, true);

        r = null;
        r = new Region();
        r.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
    }



}
