/*
 * Limits the layout's children to a four-sided shape with a vertical left edge, a flat bottom and
 * a peak near the top. Every vertex is kept ImagePadding away from the edges it approaches. Each
 * dispatchDraw rebuilds the shape, clips to it, draws the children and records the shape's pixel
 * area in the static region r.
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

public class LeftBotom5_21Layout extends RelativeLayout {

    private static final float CORNER_RADIUS = 180.0f;


    public Path path;

    public static Region r;


    public LeftBotom5_21Layout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftBotom5_21Layout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftBotom5_21Layout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }


    private Path shape(){

        // The local Path shadows the field, so building the shape leaves the field untouched.
        Path path = new Path();

        float halfW  = getWidth() / 2;
        float quaterW = getWidth() / 4;


        float halfH  = getHeight() / 2;
        int quaterH = getHeight() / 4;

        float w = getWidth();
        float h = getHeight();



        // With 400 by 800 and padding 10 the vertices are (10,790), (10,410), (100,10) and
        // (290,790), closing at (10,790).
        path.moveTo(0 +  LayoutActivity.ImagePadding , h - LayoutActivity.ImagePadding   );
        path.lineTo(LayoutActivity.ImagePadding + 0, halfH + LayoutActivity.ImagePadding);
        path.lineTo(quaterW, LayoutActivity.ImagePadding + 0  );
        path.lineTo(halfW+quaterW  - LayoutActivity.ImagePadding, h - LayoutActivity.ImagePadding);
        path.lineTo(LayoutActivity.ImagePadding + 0  ,  h - LayoutActivity.ImagePadding);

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
        // The clip rectangle is the path bounds truncated to int; the region holds the pixels
        // inside both the rectangle and the path.
        r.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));
    }



}
