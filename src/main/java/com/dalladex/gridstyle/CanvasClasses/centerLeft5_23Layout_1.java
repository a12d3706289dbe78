/*
 * Paints a RelativeLayout only inside a four-sided left piece of the view, filling it with
 * SlideApplication.color before drawing the children. dispatchDraw clips to the outline that
 * shape() builds from the current size. It afterwards saves that outline as a Region in the static
 * field r.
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

public class centerLeft5_23Layout_1 extends RelativeLayout {

    public Path clipPath;
    public static Region r = null;


    public centerLeft5_23Layout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public centerLeft5_23Layout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public centerLeft5_23Layout_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    private Path shape() {

        clipPath = new Path();
        // getWidth() / 2 is integer division done before the float conversion, so a 401-wide view
        // still gets 200.
        float width = getWidth() / 2;
        float quarterX = getWidth() / 4;
        float height = getHeight() / 2;
        float quarterY = getHeight() / 4;
        float rightX = getWidth();
        float bottomY = getHeight();

        clipPath.moveTo(0, 0);
        // Corners are (0,0), (w/2,0), (w/2 + w/8, h) and (0, 3h/4), so 400x400 gives (0,0),
        // (200,0), (250,400) and (0,300). The slanted edge is the same one centerRight5_23Layout_1
        // uses on its left side.
        clipPath.lineTo(width, 0);
        clipPath.lineTo(width + (quarterX/2), bottomY);
        clipPath.lineTo(0, height + quarterY);
        clipPath.lineTo(0, 0);

        return clipPath;

    }


    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        // shape() reassigns the clipPath field, so the clips below use the path it returns, not
        // the Path created just above.
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        canvas.drawColor(SlideApplication.color);

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));



    }
}
