/*
 * Fills this RelativeLayout, cut to a pentagon, with SlideApplication.color and draws the children
 * inside it. The pentagon is the whole view minus the top-left triangle above the line from the
 * top edge's midpoint to the left edge's midpoint. dispatchDraw clips to shape(), fills, draws the
 * children, then stores the outline in the static Region r.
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

public class RightLayout4_9_1 extends RelativeLayout {
    /**
     * One Region per class, replaced on every draw.
     */
    public static Region r;
    public Path clipPath;
    public RightLayout4_9_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout4_9_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout4_9_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    /**
     * For 300x300 the vertices are (0,150), (0,300), (300,300), (300,0), (150,0), then back to
     * (0,150). Halves use integer division, so a size of 301 also gives 150.
     */
    private Path shape() {
        Path pathShape = new Path();
        float width = this.getWidth() / 2;
        int widthPart = this.getWidth() / 4;
        float height = this.getHeight() / 2;
        int heightPart = this.getHeight() / 4;

        float mWidth = this.getWidth();
        float mHeight = this.getHeight();


        pathShape.moveTo(0,height);
        pathShape.lineTo(0,mHeight);
        pathShape.lineTo(mWidth,mHeight);
        pathShape.lineTo(mWidth,0);
        pathShape.lineTo(width,0);
        pathShape.lineTo(0,height);

        return pathShape;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        clipPath = new Path();
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        // Painted inside the clip and before the children, which draw over it.
        canvas.drawColor(SlideApplication.color);
        super.dispatchDraw(canvas);


        RectF bounds = new RectF();
        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The clip region is the path's bounds truncated to int.
        r.setPath(clipPath,
                new Region((int) bounds.left, (int) bounds.top,
                        (int) bounds.right, (int) bounds.bottom));
    }
}
