/*
 * Clips a RelativeLayout to the area right of a slanted line that runs from the top middle of the
 * view to three quarters of the width at the bottom. It fills that area with
 * SlideApplication.color, lets the children draw inside it, and replaces a static Region with its
 * area. shape() both builds the outline and stores it in the clipPath field, which dispatchDraw
 * then reads.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class Second5_25Layout_1 extends RelativeLayout {
    public static Region r;
    public Path clipPath;

    public Second5_25Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Second5_25Layout_1(Context context,
                              AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Second5_25Layout_1(Context context,
                              AttributeSet attrs,
                              int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }



    private Path shape() {
        clipPath = new Path();
        // Integer division happens before the float conversion, so a width of 402 gives 201 and
        // 100.
        float originX = getWidth()/2;
        float originY = getWidth()/4;
        int originZ = getHeight()/2;
        int originU = getHeight()/4;
        float f = (float)getWidth();
        float f1 = (float)getHeight();
        clipPath.moveTo(originX, 0f);
        clipPath.lineTo(f, 0f);
        clipPath.lineTo(f, f1);
        // For a 400 by 300 view the vertices are (200,0), (400,0), (400,300), (300,300), a right
        // trapezoid with no padding inset.
        clipPath.lineTo(originX + originY, f1);
        clipPath.lineTo(originX, 0f);
        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Filled inside the clip and before super.dispatchDraw, so the children cover the color.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        RectF selectedBounds = new RectF();
        clipPath.computeBounds(selectedBounds, true);
        r = null;
        RectF dummyBounds = selectedBounds;
        r = new Region();
        r.setPath(clipPath, new Region((int) dummyBounds.left, (int) dummyBounds.top,
                (int) dummyBounds.right, (int) dummyBounds.bottom));
    }
}
