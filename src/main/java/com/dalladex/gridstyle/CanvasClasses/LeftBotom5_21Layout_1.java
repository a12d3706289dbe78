/*
 * An edge-to-edge version of that shape. The children are drawn over a SlideApplication.color
 * fill, clipped to an outline that runs from the bottom-left corner up the left edge to
 * mid-height, then to a peak on the top edge, then down to three quarters of the width at the
 * bottom. After drawing, the outline's area is saved to the static region r.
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

public class LeftBotom5_21Layout_1 extends RelativeLayout {

    private static final float CORNER_RADIUS = 180.0f;


    public Path path;

    /**
     * One copy is shared by all instances; it is null before the first draw and overwritten by
     * each later one.
     */
    public static Region r;


    public LeftBotom5_21Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftBotom5_21Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftBotom5_21Layout_1(Context context, AttributeSet attrs, int defStyleAttr) {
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


        float halfH  = getHeight() / 2;
        int quaterH = getHeight() / 4;

        float w = getWidth();
        float h = getHeight();



        // For 400 by 800 the outline is (0,800), (0,400), (100,0), (300,800), back to (0,800).
        path.moveTo(0,  h    );
        path.lineTo(0,  halfH);
        path.lineTo(quaterW, 0  );
        path.lineTo(halfW+quaterW  , h);
        path.lineTo(0 , h );

        return path;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        path = new Path();

        path.addPath(shape());


        //clip drawing to the shape
        canvas.clipPath(path, Region.Op.INTERSECT);

        canvas.clipPath(path);


        // The fill comes before super.dispatchDraw so the children paint over it; both are limited
        // to the clip.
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
