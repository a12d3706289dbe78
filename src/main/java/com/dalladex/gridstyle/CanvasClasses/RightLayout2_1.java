/*
 * Clips this RelativeLayout to a four-sided shape that spans the full right edge and narrows to
 * the middle third of the left edge. dispatchDraw clips the canvas to shape(), fills it with
 * SlideApplication.color and draws the children over that fill. It then stores the outline in the
 * static Region r.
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

public class RightLayout2_1 extends RelativeLayout {
    /**
     * One Region for every instance of the class, replaced on each draw by the outline of
     * whichever instance drew last.
     */
    public static Region r;
    public Path clipPath;

    public RightLayout2_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout2_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout2_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * A software layer makes the non-rectangular path clip in dispatchDraw apply on a software
     * canvas.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    /**
     * Reads the laid-out size, so before layout the path collapses to a point. Example, 300x300:
     * height is 150, giving vertices (300,0), (0,100), (0,200) and (300,300).
     */
    private Path shape(){
        Path pathShape = new Path();
        float width = this.getWidth() / 2.0f;
        float widthPart = this.getWidth()/ 4.0f;
        float height = this.getHeight() / 2;
        float heightPart = this.getHeight()/ 4.0f;

        float mWidth = this.getWidth();
        float mHeight = this.getHeight();


        pathShape.moveTo(mWidth,0);
        pathShape.lineTo(0,height - (height/3));
        pathShape.lineTo(0,height + (height/3));
        pathShape.lineTo(mWidth,mHeight);
        pathShape.lineTo(mWidth,0);
        return pathShape;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        canvas.drawColor(SlideApplication.color);


        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The clip region is the path's bounds truncated to int, so setPath keeps only the shape's
        // interior inside that integer box.
        r.setPath(clipPath,
                new Region((int)bounds.left, (int)bounds.top,
                        (int)bounds.right, (int)bounds.bottom));

    }
}
