/*
 * Clips a RelativeLayout and its children to a tilted four-sided shape with one corner on each
 * side of the view, then stores that area as a static Region. The corners are computed from the
 * current width and height on every dispatchDraw, and no background color is painted.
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


public class SideRhombus8_20Layout extends RelativeLayout {
	public static Region r;
	public Path clipPath;

	public SideRhombus8_20Layout(Context context) {
		super(context);
		init(context, null, 0);
	}

	public SideRhombus8_20Layout(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public SideRhombus8_20Layout(Context context,
			AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}



	private Path shape() {
		this.clipPath = new Path();
		float originX = getWidth()/2;
		float originY = getWidth()/4;
		float originZ = getHeight()/2;
		float originU = getHeight()/4;
		float f = (float)getWidth();
		float f1 = (float)getHeight();
		// The corners sit a quarter of the way along each side, going clockwise: for a 400 by 300
		// view they are (100,0), (400,75), (300,300), (0,225). The halves and quarters are integer
		// divisions, so a height of 301 gives 150 and 75.
		this.clipPath.moveTo(originY,0f);
		this.clipPath.lineTo(f, originU);
		this.clipPath.lineTo(originX + originY, f1);
		this.clipPath.lineTo(0f, originZ + originU);
		this.clipPath.lineTo(originY, 0f);
		return this.clipPath;
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		clipPath = new Path();
		clipPath.addPath(shape());
		canvas.clipPath(clipPath, Region.Op.INTERSECT);
		canvas.clipPath(clipPath);
		super.dispatchDraw(canvas);
		RectF selectedBounds = new RectF();
		clipPath.computeBounds(selectedBounds, true);
		r = null;
		RectF dummyBounds = selectedBounds;
		r = new Region();
		r.setPath(clipPath, new Region((int) dummyBounds.left, (int) dummyBounds.top,
				(int) dummyBounds.right, (int) dummyBounds.bottom));
	}
}
