/*
 * A RelativeLayout whose children are drawn only inside a four-sided shape in the lower half of
 * the view, with its corners inset by LayoutActivity.ImagePadding. Each dispatchDraw rebuilds the
 * path from the current width and height, clips the canvas to it, and draws the children. It then
 * stores the shape as a Region in the static clipRegion, which every instance shares and the last
 * one drawn overwrites.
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

public class Bottom6_23Layout extends RelativeLayout {
	public Bottom6_23Layout(Context context) {
		super(context);
		init(context, null, 0);
	}

	public Bottom6_23Layout(Context context, AttributeSet attr) {
		super(context, attr);
		init(context, attr, 0);
	}

	public Bottom6_23Layout(Context context, AttributeSet attr, int defaultStyle) {
		super(context, attr, defaultStyle);
		init(context, attr, defaultStyle);
	}
	private void init(Context context, AttributeSet attr, int defStyleAttr) {
		context.getResources().getDisplayMetrics();
		this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	/**
	 * The corners follow the current size. For a 400x400 view with zero padding the shape runs
	 * (100,300), (200,200), (400,400), (200,400) and back to the start. The int halves and
	 * quarters truncate odd sizes.
	 */
	private Path shape(){
		path=new Path();
		int w2 = getWidth()/2;
		int w4 = getWidth()/4;
		int h2 = getHeight()/2;
		int h4 = getHeight()/4;
		float w1= getWidth();
		float h1=getHeight();

		path.moveTo(w4+LayoutActivity.ImagePadding, h2+h4);
		path.lineTo(w2, h2+LayoutActivity.ImagePadding);
		path.lineTo(w1-LayoutActivity.ImagePadding, h1-LayoutActivity.ImagePadding);
		path.lineTo(w2+LayoutActivity.ImagePadding, h1-LayoutActivity.ImagePadding);
		path.lineTo(w4+LayoutActivity.ImagePadding, h2+h4);
		return path;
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
		clipRegion.setPath(path, new Region((int)r.left,
				(int)r.top, (int)r.right, (int)r.bottom));

	}
}
