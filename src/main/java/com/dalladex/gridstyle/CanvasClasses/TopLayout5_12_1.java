package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

/**
 * Unpadded form of TopLayout5_12's shape, filled with SlideApplication.color behind the children.
 */
public class TopLayout5_12_1 extends RelativeLayout {

    // Region covered by the last drawn clip path
    public static Region r;
    public Path clipPath;

    /**
     * Constructor
     *
     * @param context the context
     */

    public TopLayout5_12_1(Context context) {

        super(context);
        init(context, null, 0);
    }

    /**
     * Constructor
     *
     * @param context the context
     * @param attrs   the XML attrs
     */

    public TopLayout5_12_1(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context, attrs, 0);
    }

    /**
     * Constructor
     *
     * @param context  the context
     * @param attrs    the XML attrs
     * @param defStyle the style to apply
     */

    public TopLayout5_12_1(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {

        final Resources resources = context.getResources();

        final DisplayMetrics metrics = resources.getDisplayMetrics();

        // Triggers the creation of a layer (or reuses the existing one)

        // This will allow any child view to be clipped

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Points (0,0), (W/2,H), (W,H) and (W,0). With W=400 and H=300, the slanted edge runs from
     * (0,0) to (200,300).
     */
    private Path shape() {

        Path path = new Path();

        int left = 0;

        int top = 0;

        // getWidth()/2 is integer division done before widening to float, so an odd width rounds
        // down.
        float w = this.getWidth() / 2;

        int h = this.getWidth() / 4;

        int midX = this.getHeight() / 2;

        int midY = this.getHeight() / 4;

        final float width = this.getWidth();

        final float height = this.getHeight();

        path.moveTo(0, 0);

        path.lineTo(w, height);

        path.lineTo(width, height);
        path.lineTo(width, 0);

        path.lineTo(left, top);

        return path;
    }



    @Override
    public void dispatchDraw(Canvas canvas) {

        // Grab a Path object for this canvas

        this.clipPath = new Path();

        // Build our custom clipping region

        this.clipPath.addPath(shape());

        // The clip must be set before drawColor and the children, so that both stay inside the
        // shape.
        canvas.clipPath(this.clipPath, Region.Op.INTERSECT);

        // Clip all the children views

        canvas.clipPath(this.clipPath);
        // Drawn before the children, so it shows only where they leave gaps.
        canvas.drawColor(SlideApplication.color);
        // Dispatch Draw events to children

        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        // Store the clipped area as a region

        this.clipPath.computeBounds(bounds, true);

        r = null;
        r = new Region();
        // The bounds rect limits the region to the path's box. The int casts truncate fractional
        // edges.
        r.setPath(this.clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));

    }

}
