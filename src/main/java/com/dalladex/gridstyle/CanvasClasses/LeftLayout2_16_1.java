/*
 * Clips a RelativeLayout and its children to a quadrilateral on the left: full left edge, bottom
 * edge to a quarter of the width, and a slanted edge up to half the width plus a quarter of the
 * height on the top. Inside a save/restore pair, dispatchDraw clips to that path, fills it with
 * SlideApplication.color and draws the children, then records the path's area in the static
 * clipRegion.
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

public class LeftLayout2_16_1 extends RelativeLayout {

    /**
     * Shared by all instances and overwritten on every draw.
     */
    public static Region clipRegion;

    public LeftLayout2_16_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public LeftLayout2_16_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public LeftLayout2_16_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources resources = context.getResources();
        final DisplayMetrics metrics = resources.getDisplayMetrics();

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }


    private Path shape() {
        Path path = new Path();

        // Divisions are done on ints first, so width 402 gives halfWidth 201.0 and quarterWidth
        // 100.0.
        float halfWidth = (getWidth() / 2);
        float quarterWidth = (getWidth() / 4);
        int halfHeight = (getHeight() / 2);
        float quarterHeight = (getHeight() / 4);

        float endOfWidth = (float) getWidth();
        float endOfHeight = (float) getHeight();

        // For a 400 by 300 view the corners are (0,0), (0,300), (100,300) and (275,0).
        path.moveTo(0, 0);
        path.lineTo(0, endOfHeight);
        path.lineTo(quarterWidth, endOfHeight);
        path.lineTo(halfWidth + quarterHeight, 0);
        path.lineTo(0, 0);

        return path;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Path clipPath = new Path();
        clipPath.addPath(shape());
        canvas.save();
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // The fill covers only the clipped shape and is painted before the children.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);
        // restore() pairs with the save() above, so the caller's canvas state is left intact.
        canvas.restore();


        RectF rectF = new RectF();
        clipPath.computeBounds(rectF, true);
        clipRegion = null;
        clipRegion = new Region();
        clipRegion.setPath(clipPath, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
    }


}
