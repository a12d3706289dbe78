/*
 * Clips child drawing to a tilted quadrilateral in the lower-right quarter of the view, with its
 * corners shifted inward by LayoutActivity.ImagePadding. dispatchDraw rebuilds the path on every
 * draw, clips to it, and draws the children. It then saves the shape into the static clipRegion,
 * which all instances share.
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

public class Bottom8_20Layout extends RelativeLayout {
	public Bottom8_20Layout(Context context) {
		super(context);
		init(context, null, 0);
	}

	public Bottom8_20Layout(Context context, AttributeSet attr) {
		super(context, attr);
		init(context, attr, 0);
	}

	public Bottom8_20Layout(Context context, AttributeSet attr, int defaultStyle) {
		super(context, attr, defaultStyle);
		init(context, attr, defaultStyle);
	}
	private void init(Context context, AttributeSet attr, int defStyleAttr) {
		context.getResources().getDisplayMetrics();
		this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	private Path shape(){
		path=new Path();
		// getWidth()/2 is integer division before widening to float, so a 401-pixel width still
		// gives 200.0.
		float w2 = getWidth()/2;
		float w4 = getWidth()/4;
		float h2 = getHeight()/2;
		float h4 = getHeight()/4;
		float w1= getWidth();
		float h1=getHeight();
		// For 400x400 without padding the corners are (150,350), (200,200), (350,250) and
		// (300,400), built from eighths of the size. Padding moves the left and right corners
		// inward horizontally and the top and bottom corners inward vertically.
		path.moveTo(w4+w4/2+LayoutActivity.ImagePadding, h1-h4/2);
		path.lineTo(w2,h2+LayoutActivity.ImagePadding);
		path.lineTo(w1-w4/2-LayoutActivity.ImagePadding, h2+h4/2);
		path.lineTo(w2+w4, h1-LayoutActivity.ImagePadding);
		path.lineTo(w4+w4/2+LayoutActivity.ImagePadding, h1-h4/2);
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
