/*
 * Clips a RelativeLayout to a drop-shaped curve hanging from the top centre, so its children
 * appear only inside the drop. shape() builds one closed cubic Bézier from the current size.
 * dispatchDraw clips to it between save() and restore(), publishing no region and painting no
 * background.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class WaterDropLayout extends RelativeLayout {

    private static final float CORNER_RADIUS = 180.0f;

    private float cornerRadius;
    public Paint fillPaint = new Paint();

    public WaterDropLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public WaterDropLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public WaterDropLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CORNER_RADIUS, displayMetrics);
        setLayerType(LAYER_TYPE_SOFTWARE, null);

    }

    private Path shape() {

        Path path = new Path();

        int width = getWidth() / 2;
        int quarterX = getWidth() / 4;
        int height = getHeight() / 2;
        int quarterY = getHeight() / 4;
        float rightX = getWidth();
        float bottomY = getHeight();

        path.moveTo(width, 0);

        // Both control points sit on the bottom edge and both ends are at (width/2, 0), so y(t) =
        // 3·h·t(1 − t). The drop therefore bottoms out at three quarters of the height: for a
        // 400x600 view, at (200, 450).
        path.cubicTo(0 - rightX + quarterX,
                height * 2,
                (rightX * 2) - quarterX,
                height * 2,
                width, 0);

        return path;

    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        canvas.save();

        fillPaint.setColor(SlideApplication.color);

        Path clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.dispatchDraw(canvas);

        // restore() undoes the clip, so drawing that follows on this canvas is not confined to the
        // drop.
        canvas.restore();

    }
}
