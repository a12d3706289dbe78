/*
 * Clips a RelativeLayout and its children to a trapezoid that spans the full left edge and narrows
 * to the middle third of the right edge, then fills it with SlideApplication.color before drawing
 * the children. The shape is rebuilt from the current size on every dispatchDraw, and its area
 * afterwards replaces the static clipRegion.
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

public class LeftLayout2_1 extends RelativeLayout {

    public Path clipPath;
    /**
     * Static, so it reflects whichever instance drew most recently.
     */
    public static Region clipRegion;

    public LeftLayout2_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout2_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout2_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();

        // Rendering in software lets the path clip apply.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    private Path shape() {
        Path path = new Path();

        int halfWidth = (getWidth() / 2);
        int quarterWidth = (getWidth() / 4);
        // getHeight() / 2 is integer division; for height 301 halfHeight is 150.0 and halfHeight /
        // 3 is 50.0.
        float halfHeight = (getHeight() / 2);
        int quarterHeight = (getHeight() / 4);

        float endOfWidth = (float) getWidth();
        float endOfHeight = (float) getHeight();


        // For a 400 by 300 view the corners are (0,0), (0,300), (400,200) and (400,100).
        path.moveTo(0, 0);
        path.lineTo(0, endOfHeight);
        path.lineTo(endOfWidth, halfHeight + halfHeight / 3);
        path.lineTo(endOfWidth, halfHeight - halfHeight / 3);
        path.lineTo(0, 0);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // The fill is limited to the clipped trapezoid and sits beneath the children.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);

        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }


}
