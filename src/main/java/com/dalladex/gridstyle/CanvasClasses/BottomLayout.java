/*
 * Limits child drawing to a quadrilateral that runs the full height along the left edge, inset
 * using LayoutActivity.ImagePadding. Its top edge ends at mid-width, while its bottom edge reaches
 * nearly the full width. dispatchDraw rebuilds the shape on every pass, clips the canvas, and
 * draws the children. It then stores the outline in the static clipRegion.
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

public class BottomLayout extends RelativeLayout {
	public BottomLayout(Context context) {
		super(context);
		init(context, null, 0);
	}

	public BottomLayout(Context context, AttributeSet attr) {
		super(context, attr);
		init(context, attr, 0);
	}

	public BottomLayout(Context context, AttributeSet attr, int defaultStyle) {
		super(context, attr, defaultStyle);
		init(context, attr, defaultStyle);
	}
	private void init(Context context, AttributeSet attr, int defStyleAttr) {
		context.getResources().getDisplayMetrics();
		this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	private Path shape(){
		path=new Path();
		float w2 = getWidth()/2;
		int w4 = getWidth()/4;
		int h2 = getHeight()/2;
		int h4 = getHeight()/4;
		float w1= getWidth();
		float h1=getHeight();
		// With a 400x400 view and a padding of 10, the corners are (10,5), (10,390), (375,390) and
		// (200,5). The bottom-right corner is pulled in by two and a half paddings.
		path.moveTo(0+LayoutActivity.ImagePadding, (LayoutActivity.ImagePadding/2));
		path.lineTo(0+LayoutActivity.ImagePadding, h1-LayoutActivity.ImagePadding);
		path.lineTo(w1-(LayoutActivity.ImagePadding*2)-(LayoutActivity.ImagePadding/2), h1-LayoutActivity.ImagePadding);
		path.lineTo(w2, (LayoutActivity.ImagePadding/2));
		path.lineTo(0+LayoutActivity.ImagePadding, (LayoutActivity.ImagePadding/2));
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
