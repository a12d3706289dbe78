/*
 * Paints a RelativeLayout only inside a four-sided right piece, bounded on the left by a slant
 * from the top centre to five eighths of the way across the bottom. Each dispatchDraw clips to
 * that outline, fills it with SlideApplication.color and draws the children. It then stores the
 * outline as a Region in the static field r.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class centerRight5_23Layout_1 extends RelativeLayout {

    public Path clipPath;
    public static Region r = null;


    public centerRight5_23Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public centerRight5_23Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public centerRight5_23Layout_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    private Path shape() {

        clipPath = new Path();
        float width = getWidth() / 2;

        float quarterX = getWidth() / 4;
        int height = getHeight() / 2;
        int quarterY = getHeight() / 4;

        float rightX = getWidth() ;
        float bottomY = getHeight();

        // A 400x400 view gives (200,0), (400,0), (400,400) and (250,400). For a view of the same
        // size, the slant is the same line as the right edge of centerLeft5_23Layout_1.
        clipPath.moveTo(width, 0);
        clipPath.lineTo(rightX, 0);
        clipPath.lineTo(rightX, bottomY);
        clipPath.lineTo(width + (quarterX/2), bottomY);
        clipPath.lineTo(width, 0);

        return clipPath;

    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        // shape() reassigns the clipPath field before addPath runs on the new empty Path, so the
        // clip uses shape()'s path.
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // Static, so the region from the latest draw of any instance replaces the previous one.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));

    }
}
