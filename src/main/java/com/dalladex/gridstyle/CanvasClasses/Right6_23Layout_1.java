/*
 * Clips a RelativeLayout to the triangle between the right edge and the view's center, fills it
 * with SlideApplication.color, and lets the children draw inside it. The triangle is rebuilt from
 * the current size on every dispatchDraw. It is then recorded as a Region in a static field shared
 * by all instances, so it reflects the last instance drawn.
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

public class Right6_23Layout_1 extends RelativeLayout
{
    public Path clipPath;
    public static Region clipRegion;


    public Right6_23Layout_1(Context context)
    {
        super(context);
        init(context, null, 0);
    }

    public Right6_23Layout_1(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Right6_23Layout_1(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle)
    {
        context.getResources().getDisplayMetrics();

        // Software layer so the path clipping is applied
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Reassigns the clipPath field while it builds; dispatchDraw then assigns the field again with
     * a new path.
     */
    private Path shape()
    {
        clipPath = new Path();
        float centerX = getWidth() / 2;
        int centerQuarterX = getWidth() / 4;
        float centerY = getHeight() / 2;
        int centerQuarterY = getHeight() / 4;
        float rightX = getWidth();
        float bottomY = getHeight();

        // A 400×300 view gives corners (400,0), (400,300) and the tip (200,150), covering a
        // quarter of the view.
        clipPath.moveTo(rightX, 0);
        clipPath.lineTo(rightX, bottomY);

        clipPath.lineTo(centerX, centerY);
        clipPath.lineTo(rightX, 0);

        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas)
    {

        clipPath = new Path();


        // Java evaluates the receiver first, so the outline is added to the path assigned just
        // above. The field then points at the path that shape() returned, and both describe the
        // same triangle.
        clipPath.addPath(shape());

        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);


        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);

        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);
        clipRegion =null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));



    }

}
