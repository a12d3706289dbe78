/*
 * Draws the layout's children over SlideApplication.color inside an unpadded diamond. The diamond
 * spans the left half of the width and the middle half of the height. After every draw the
 * diamond's area is stored in the static region r.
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

public class Left6_23Layout_1 extends RelativeLayout {




    public Path path;

    public static Region r;


    public Left6_23Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Left6_23Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Left6_23Layout_1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        context.getResources().getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }


    private Path shape(){

        // Reassigns the field path rather than a local.
        path = new Path();


        float halfW  = getWidth() / 2;
        float quaterW = getWidth() / 4;


        float halfH  = getHeight() / 2;
        float quaterH = getHeight() / 4;

        float w = getWidth();
        float h = getHeight();


        // For width 400 and height 800 the outline is (0,400), (100,200), (200,400), (100,600),
        // back to (0,400).
        path.moveTo(0, halfH );
        path.lineTo(quaterW,quaterH );
        path.lineTo(halfW, halfH );
        path.lineTo(quaterW  , halfH + quaterH);
        path.lineTo(0, halfH );

        return path;
    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        path = new Path();

        // The field is read as the receiver before shape() reassigns it. The outline is appended
        // to that first Path, and the field keeps the Path built in shape(); the clipping and the
        // region below use that one.
        path.addPath(shape());


        //clip drawing to the shape
        canvas.clipPath(path, Region.Op.INTERSECT);

        canvas.clipPath(path);

        // The color fill is limited to the diamond and sits beneath the children.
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
