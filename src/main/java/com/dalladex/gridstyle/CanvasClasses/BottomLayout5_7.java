/*
 * Restricts child drawing to a trapezoid, inset using LayoutActivity.ImagePadding. Its short top
 * edge spans the middle third of the width and its long bottom edge runs almost the full width.
 * shape creates a new Path from the current size on each call, and dispatchDraw clips to it before
 * drawing the children. The outline then goes into the static clipRegion, which all instances
 * share.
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


import com.dalladex.gridstyle.LayoutActivity;

public class BottomLayout5_7 extends RelativeLayout {
	public BottomLayout5_7(Context context) {
		super(context);
		init(context, null, 0);
	}

	public BottomLayout5_7(Context context, AttributeSet attr) {
		super(context, attr);
		init(context, attr, 0);
	}

	public BottomLayout5_7(Context context, AttributeSet attr, int defaultStyle) {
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

		// For 600x300 with a padding of 10, the path visits (20,290), (205,5), (395,5) and
		// (580,290) before closing at the start, where 205 is 300 - 100 + 5.
		P.moveTo(0+(LayoutActivity.ImagePadding*2), height1-LayoutActivity.ImagePadding);
		P.lineTo(width2-(width2/3)+(LayoutActivity.ImagePadding/2), (LayoutActivity.ImagePadding/2));
		P.lineTo(width2+(width2/3)-(LayoutActivity.ImagePadding/2), 0+(LayoutActivity.ImagePadding/2));
		P.lineTo(width1-(LayoutActivity.ImagePadding*2), height1-LayoutActivity.ImagePadding);
		P.lineTo(0+(LayoutActivity.ImagePadding*2), height1-LayoutActivity.ImagePadding);
		return P;
	}
	public static Region clipRegion;
	public Path path;

	@Override public void dispatchDraw (Canvas canvas){
		path = new Path();
		path.addPath(shape());
		canvas.clipPath(path, Region.Op.INTERSECT);
		canvas.clipPath(path);




		super.dispatchDraw(canvas);// This is needed to draw children of the layout
		RectF r = new RectF();
		path.computeBounds(r, true);

		// Save a region to be used for clipping when this layout is used as a background
		clipRegion=null;
		clipRegion = new Region();
		// The region is rebuilt on every draw, so it follows size changes.
		clipRegion.setPath(path, new Region((int)r.left,
				(int)r.top, (int)r.right, (int)r.bottom));

	}
}
