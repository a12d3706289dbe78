/*
 * Draws its children inside a four-sided shape and paints it with SlideApplication.color first.
 * The shape has a full left edge and a full bottom edge, a top edge that stops at the horizontal
 * middle, and a slanted side from that point down to the bottom-right corner. Each dispatchDraw
 * rebuilds the outline from the current size, clips the canvas to it, fills the clip and draws the
 * children through RelativeLayout. It then stores the outline as a Region in the static field r,
 * which the most recently drawn instance overwrites for the whole class.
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
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class BottomLayout_1 extends RelativeLayout {
    /**
     * After a draw this holds the path built inside shape(), because shape() writes the field
     * itself.
     */
    public Path clipPath;
    /**
     * Null until any instance has drawn; shared by all instances.
     */
    public static Region r;

    public BottomLayout_1(Context context) {
        super(context);
        init(context, null, 0);
    }

    public BottomLayout_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public BottomLayout_1(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * Each constructor ends here, so every instance renders into a software layer.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {

        Resources resources = context.getResources();
        DisplayMetrics mDisplayMetrics = resources.getDisplayMetrics();

        // Software layer so that path clipping works
        setLayerType(LAYER_TYPE_SOFTWARE,
                null);
    }

    private Path shape() {
        clipPath = new Path();

        float pw2 = getWidth() / 2;

        //Getting Width and height for this layout
        int layoutWidth = getWidth();
        int layoutHeight = getHeight();
        // Example for a 300 by 200 view: halfLayoutWidth is 150, so the corners are (0,0),
        // (0,200), (300,200) and (150,0); odd widths round down, so 301 also gives 150.
        int halfLayoutWidth = layoutWidth / 2;
        int quarterLayoutWidth = layoutWidth / 4;
        int halfLayoutHeight = layoutHeight / 2;
        int quarterLayoutHeight = layoutHeight / 4;

        //Left Corner
        //Top Line
        float topLeftY = 0;
        float topLeftX = 0;
        //Bottom Line
        float bottomLineY = (float) layoutHeight;
        float bottomLeftX = 0;

        //Bottom Right Corner
        //Right Line
        float bottomRightY = bottomLineY;
        float bottomRightX = (float) layoutWidth;

        float middleLineX = (float) halfLayoutWidth;
        float middleLineY = 0;

        // Runs down the left side, along the bottom, diagonally up to the top middle and back to
        // the top-left corner.
        clipPath.moveTo(topLeftX, topLeftY);
        clipPath.lineTo(bottomLeftX, bottomLineY);
        clipPath.lineTo(bottomRightX, bottomRightY);
        clipPath.lineTo(middleLineX, middleLineY);
        clipPath.lineTo(topLeftX, topLeftY);

        return clipPath;
    }

    @Override
    public void dispatchDraw(Canvas canvas){

        clipPath = new Path();
        // Java reads the clipPath receiver before calling shape(), and shape() then replaces the
        // field with its own path. After this line the field therefore holds the path built in
        // shape(), and both paths carry the same outline.
        clipPath.addPath(shape());

        // Clipping comes before the fill and the children so that neither spills outside the
        // shape.
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);
        // Only the clipped area is filled; the top-right triangle stays unpainted and the children
        // draw over the fill.
        canvas.drawColor(SlideApplication.color);



        super.dispatchDraw(canvas);

        RectF bounds = new RectF();

        // For the 300 by 200 example the bounds are 0, 0, 300, 200, the whole view.
        clipPath.computeBounds(bounds, true);

        r = null;
        r = new Region();
        // Region of the outline, limited to its whole-pixel bounding rectangle.
        r.setPath(clipPath, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
    }

}
