/*
 * Clips the layout's children to the same quadrilateral as the padded variant, but with no inset,
 * so it meets the layout's left edge. The children are drawn over a fill of
 * SlideApplication.color. After each draw the outline's area is kept in the static region r.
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

public class Left6_21Layout_1 extends RelativeLayout {

    private static final float CORNER_RADIUS = 180.0f;


    public Path path;

    /**
     * One region serves all instances; it is null until some instance has drawn, then each later
     * draw overwrites it.
     */
    public static Region r;




    public Left6_21Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left6_21Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left6_21Layout_1(Context context, AttributeSet attrs, int defStyleAttr) {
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
        float quaterH = getHeight() / 4;

        float w = getWidth();
        float h = getHeight();



        // For a 400 by 800 layout the outline runs (0,200), (200,600), (100,800), (0,800) and back
        // to (0,200).
        path.moveTo(0,  quaterH );
        path.lineTo(halfW ,   halfH + quaterH);
        path.lineTo(quaterW , h  );
        path.lineTo(0, h  );
        path.lineTo(0, quaterH );

        return path;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {


        path = new Path();

        path.addPath(shape());


        //clip drawing to the shape
        canvas.clipPath(path, Region.Op.INTERSECT);

        canvas.clipPath(path);


        // The fill is limited to the clipped outline, so it shows wherever the children leave
        // pixels uncovered.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);

        //store the shape's area as a region
        RectF rect = new RectF();
        path.computeBounds(rect, true);

        r = null;
        r = new Region();
        // The clip region comes from the float bounds cast to int, so fractional edges are
        // truncated.
        r.setPath(path, new Region((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom));

    }



}
