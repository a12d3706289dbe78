/*
 * Fills a four-sided part of this RelativeLayout with SlideApplication.color and draws the
 * children within it. The shape has full top and right edges, a left edge down to mid-height, and
 * a diagonal from there to the bottom-right corner. shape() writes the outline into clipPath;
 * dispatchDraw clips to it, fills, draws the children and stores it in the static Region r.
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

public class RightLayout3_19_1 extends RelativeLayout {
    public static Region r;
    public Path clipPath;
    public RightLayout3_19_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RightLayout3_19_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RightLayout3_19_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * For 300x300 the vertices are (0,0), (300,0), (300,300), (0,150), then back to (0,0). Height
     * is integer-divided, so a view 301 tall also gives 150.
     */
    private Path shape(){
        clipPath = new Path();
        int width = this.getWidth() / 2;
        int widthPart = this.getWidth()/ 4;
        float height = this.getHeight() / 2;
        int heightPart = this.getHeight()/ 4;

        float mWidth = this.getWidth() ;
        float mHeight = this.getHeight();


        clipPath.moveTo(0,0);
        clipPath.lineTo(mWidth,0);
        clipPath.lineTo(mWidth,mHeight);
        clipPath.lineTo(0,height);
        clipPath.lineTo(0,0);
        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        // shape() replaces clipPath, so the clips below use the shape path itself
        clipPath = new Path();
        // The receiver is evaluated before shape() runs, so this copy lands in the Path made
        // above, which is then unreferenced.
        clipPath.addPath(shape());
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        canvas.drawColor(SlideApplication.color);


        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        clipPath.computeBounds(bounds, true);
        r = null;
        r = new Region();
        // The bounds truncated to int form the clip region; each draw by any instance replaces r.
        r.setPath(clipPath,
                new Region((int)bounds.left, (int)bounds.top,
                        (int)bounds.right, (int)bounds.bottom));
    }
}
