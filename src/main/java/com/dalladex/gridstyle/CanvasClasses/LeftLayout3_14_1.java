/*
 * Clips a RelativeLayout and its children to the bottom-left half of its rectangle, below the
 * diagonal from the top-left to the bottom-right corner. Each dispatchDraw builds that triangle
 * from the current size, clips to it, fills it with SlideApplication.color, draws the children,
 * then stores the triangle's area in the static clipRegion.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class LeftLayout3_14_1 extends RelativeLayout {

    public Path clipPath;
    /**
     * Static; every draw of any instance replaces it.
     */
    public static Region clipRegion;

    public LeftLayout3_14_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout3_14_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout3_14_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();

        // The software layer lets the path clip render in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    private Path shape() {
        Path path = new Path();

        int halfWidth = (getWidth() / 2);
        int quarterWidth = (getWidth() / 4);
        int halfHeight = (getHeight() / 2);
        int quarterHeight = (getHeight() / 4);

        float endOfWidth = (float) getWidth();
        float endOfHeight = (float) getHeight();

        // For a 400 by 300 view the corners are (0,0), (400,300) and (0,300).
        path.moveTo(0, 0);
        path.lineTo(endOfWidth, endOfHeight);
        path.lineTo(0, endOfHeight);
        path.lineTo(0, 0);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // The fill lands only inside the triangle and under the children.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);

        RectF rectF = new RectF();
        // The region takes the path area clipped to its bounds truncated to ints.
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }


}
