/*
 * Fills an unpadded lower-left quadrilateral with SlideApplication.color and draws the children on
 * top, with both confined to that shape. Every dispatchDraw recomputes the outline from getWidth
 * and getHeight, so the shape tracks resizes. Afterwards it stores the outline as a Region in the
 * static clipRegion.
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

public class Bottom6_25Layout_1 extends RelativeLayout {
	public Bottom6_25Layout_1(Context context) {
		super(context);
		init(context, null, 0);
	}

	public Bottom6_25Layout_1(Context context, AttributeSet attr) {
		super(context, attr);
		init(context, attr, 0);
	}

	public Bottom6_25Layout_1(Context context, AttributeSet attr, int defaultStyle) {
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

		// For 400x400 the corners are (0,300), (0,400), (300,400) and (200,200), so the shape hugs
		// the left and bottom edges with no gap.
		path.moveTo(0, h2+h4);
		path.lineTo(0, h1);
		path.lineTo(w4+w2,h1);
		path.lineTo(w2, h2);
		path.lineTo(0, h2+h4);
		return path;
	}
	public static Region clipRegion;
	public Path path;

	@Override public void dispatchDraw (Canvas canvas){
		path = new Path();
		path.addPath(shape());
		canvas.clipPath(path, Region.Op.INTERSECT);
		canvas.clipPath(path);
		canvas.drawColor(SlideApplication.color);



		super.dispatchDraw(canvas);// This is needed to draw children of the layout
		RectF r = new RectF();
		path.computeBounds(r, true);

		// Save a region to be used for clipping when this layout is used as a background
		clipRegion=null;
		clipRegion = new Region();
		// The bounds rectangle limits the region to the path's box, and the int casts truncate
		// fractional bounds toward zero.
		clipRegion.setPath(path, new Region((int)r.left,
				(int)r.top, (int)r.right, (int)r.bottom));

	}
}
