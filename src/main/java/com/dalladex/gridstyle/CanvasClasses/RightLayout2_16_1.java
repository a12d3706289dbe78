/*
 * Fills a shape in the right part of this RelativeLayout with SlideApplication.color and draws the
 * children inside it. The shape's left edge slants from a quarter of the width at the bottom
 * toward three quarters at the top. dispatchDraw saves the canvas, clips to shape(), fills, draws
 * the children and restores the canvas, then stores the outline in the static Region r.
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

public class RightLayout2_16_1 extends RelativeLayout
{
    /**
     * Shared by all instances; each draw replaces it.
     */
    public static Region r;
    public RightLayout2_16_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout2_16_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout2_16_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * Sizes are integer-divided. For a 400x400 view the vertices are (300,0), (400,0), (400,400),
     * (100,400), then back to (300,0).
     */
    private Path shape(){
        Path pathShape = new Path();
        float width = this.getWidth() / 2;
        float widthPart = this.getWidth()/ 4;
        int height = this.getHeight() / 2;
        float heightPart = this.getHeight()/ 4;

        float mWidth = this.getWidth();
        float mHeight = this.getHeight();

        pathShape.moveTo(heightPart + width,0);
        pathShape.lineTo(mWidth,0);
        pathShape.lineTo(mWidth,mHeight);
        pathShape.lineTo(widthPart,mHeight);
        pathShape.lineTo(width + widthPart,0);
        return pathShape;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        Path mPath = new Path();
        mPath.addPath(shape());
        canvas.save();
        canvas.clipPath(mPath, Region.Op.INTERSECT);
        canvas.clipPath(mPath);
        // Painted after clipping and before the children, so the color shows only inside the shape
        // and beneath them.
        canvas.drawColor(SlideApplication.color);


        super.dispatchDraw(canvas);
        // restore matches the save made before clipping.
        canvas.restore();
        RectF bounds = new RectF();
        mPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The clip region is the path's bounds truncated to int.
        r.setPath(mPath,
                new Region((int)bounds.left, (int)bounds.top,
                        (int)bounds.right, (int)bounds.bottom));

    }
}
