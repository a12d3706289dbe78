/*
 * Confines child drawing to a quadrilateral in the lower-left part of the view, with each corner
 * pulled inward by LayoutActivity.ImagePadding. dispatchDraw rebuilds the shape from the current
 * size, clips the canvas, and lets RelativeLayout draw the children. It then writes the shape into
 * the static clipRegion, so that field reflects the most recently drawn instance.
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

public class Bottom6_25Layout extends RelativeLayout {
	public Bottom6_25Layout(Context context) {
		super(context);
		init(context, null, 0);
	}

	public Bottom6_25Layout(Context context, AttributeSet attr) {
		super(context, attr);
		init(context, attr, 0);
	}

	public Bottom6_25Layout(Context context, AttributeSet attr, int defaultStyle) {
		super(context, attr, defaultStyle);
		init(context, attr, defaultStyle);
	}
	private void init(Context context, AttributeSet attr, int defStyleAttr) {
		context.getResources().getDisplayMetrics();
		this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	private Path shape(){
		path=new Path();
		int w2 = getWidth()/2;
		int w4 = getWidth()/4;
		int h2 = getHeight()/2;
		int h4 = getHeight()/4;
		float w1= getWidth();
		float h1=getHeight();

		// With a 400x400 view and zero padding, the path visits (0,300), (0,400), (300,400) and
		// (200,200). A padding p moves the left edge to x=p, the bottom edge to 400-p and the
		// right corner to x=300-p, and it pushes the two upper points down by p.
		path.moveTo(LayoutActivity.ImagePadding, h2+h4+LayoutActivity.ImagePadding);
		path.lineTo(LayoutActivity.ImagePadding, h1 - LayoutActivity.ImagePadding);
		path.lineTo(w4+w2-LayoutActivity.ImagePadding,h1 - LayoutActivity.ImagePadding);
		path.lineTo(w2, LayoutActivity.ImagePadding+h2);
		path.lineTo(LayoutActivity.ImagePadding, h2+h4+LayoutActivity.ImagePadding);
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
