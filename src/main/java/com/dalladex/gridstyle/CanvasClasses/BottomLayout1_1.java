/*
 * Fills an unpadded trapezoid with SlideApplication.color and draws the children over it, with
 * both clipped to that trapezoid. The shape covers the left and bottom edges and has a slanted
 * right side running from two thirds of the width at the top to the bottom-right corner. After
 * drawing, the outline is kept in the static clipRegion, which is overwritten by the last instance
 * drawn.
 */
package com.dalladex.gridstyle.CanvasClasses;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;


import com.dalladex.gridstyle.MultipleImageSelection.adapters.SlideApplication;

public class BottomLayout1_1 extends RelativeLayout {
	public BottomLayout1_1(Context context) {
		super(context);
		init(context, null, 0);
	}

	public BottomLayout1_1(Context context, AttributeSet attr) {
		super(context, attr);
		init(context, attr, 0);
	}

	public BottomLayout1_1(Context context, AttributeSet attr, int defaultStyle) {
		super(context, attr, defaultStyle);
		init(context, attr, defaultStyle);
	}
	private void init(Context context, AttributeSet attr, int defStyleAttr) {
		context.getResources().getDisplayMetrics();
		this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	private Path shape(){
		Path P=new Path();
		float width2 = getWidth()/2;
		int width4 = getWidth()/4;
		int height2 = getHeight()/2;
		int height4 = getHeight()/4;
		float width1= getWidth();
		float height1=getHeight();

		// For 600x300 the corners are (0,0), (0,300), (600,300) and (400,0), where 400 is 300 plus
		// 300/3.
		P.moveTo(0, 0);
		P.lineTo(0, height1);
		P.lineTo(width1, height1);
		P.lineTo(width2+(width2/3), 0);
		P.lineTo(0, 0);
		return P;
	}
	public static Region clipRegion;
	public Path path;

	@Override public void dispatchDraw (Canvas canvas){
		path = new Path();
		path.addPath(shape());
		canvas.clipPath(path, Region.Op.INTERSECT);
		canvas.clipPath(path);
		// The fill precedes super.dispatchDraw so the children cover it wherever they draw.
		canvas.drawColor(SlideApplication.color);



		super.dispatchDraw(canvas);// This is needed to draw children of the layout
		RectF r = new RectF();
		path.computeBounds(r, true);

		// Save a region to be used for clipping when this layout is used as a background
		clipRegion=null;
		clipRegion = new Region();
		clipRegion.setPath(path, new Region((int)r.left,
				(int)r.top, (int)r.right, (int)r.bottom));

	}
}
