/*
 * Clips a RelativeLayout and its children to a pentagon: the full rectangle minus a triangle cut
 * from the top edge's midpoint to the right edge's midpoint. Each dispatchDraw rebuilds the path
 * from the current size, clips to it, fills it with SlideApplication.color, draws the children,
 * then stores the shape's area in the static clipRegion.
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

public class LeftLayout1_1 extends RelativeLayout {

    public Path clipPath;
    /**
     * Static, so all instances share one value: the area of whichever instance drew last.
     */
    public static Region clipRegion;

    public LeftLayout1_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout1_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout1_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();

        // A software layer makes the path clip in dispatchDraw render in software.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    private Path shape() {
        Path path = new Path();

        float halfWidth = (getWidth() / 2);
        float quarterWidth = (getWidth() / 4);
        float halfHeight = (getHeight() / 2);
        float quarterHeight = (getHeight() / 4);

        float endOfWidth = (float) getWidth();
        float endOfHeight = (float) getHeight();

        // For a 400 by 300 view the corners run (0,0), (0,300), (400,300), (400,150), (200,0).
        path.moveTo(0, 0);
        path.lineTo(0, endOfHeight);
        path.lineTo(endOfWidth, endOfHeight);
        path.lineTo(endOfWidth, halfHeight);
        path.lineTo(halfWidth, 0);
        path.lineTo(0, 0);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Only the clipped pentagon is filled, so the color shows wherever children leave gaps.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);

        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }


}
