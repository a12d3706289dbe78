/*
 * Clips the layout's children to a full-width quadrilateral whose top edge slopes down from a
 * quarter of the height on the left to three quarters on the right. The shape is inset by
 * LayoutActivity.ImagePadding. Each draw rebuilds it from the current size, clips to it and draws
 * the children. It then saves the enclosed pixels in the static region r.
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

public class LeftLayout extends RelativeLayout {



    public Path path;

    public static Region r;


    public LeftLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }


    private Path shape(){

        Path path = new Path();


        int halfW  = getWidth() / 2;
        int quaterW = getWidth() / 4;


        float halfH  = getHeight() / 2;
        float quaterH = getHeight() / 4;

        float w = getWidth();
        float h = getHeight();


        // With 400 by 800 and padding 10 the vertices are (10,205), (10,790), (390,790) and
        // (390,605), back to (10,205). The half padding applies to both ends of the sloped edge,
        // so they are offset equally.
        path.moveTo(LayoutActivity.ImagePadding + 0 , quaterH  + LayoutActivity.ImagePadding /2  );
        path.lineTo( LayoutActivity.ImagePadding +0 , h  - LayoutActivity.ImagePadding );
        path.lineTo(w - LayoutActivity.ImagePadding , h - LayoutActivity.ImagePadding    );
        path.lineTo(w - LayoutActivity.ImagePadding  ,  quaterH   + halfH + LayoutActivity.ImagePadding /2   );
        path.lineTo(LayoutActivity.ImagePadding + 0 , quaterH  + LayoutActivity.ImagePadding /2);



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
        // The clip rectangle is the path's bounds with edges truncated to int; the region keeps
        // the pixels inside the path within that rectangle.
        r.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
    }



}
