/*
 * Clips a RelativeLayout and its children to a quadrilateral covering the right part of the view,
 * inset by LayoutActivity.ImagePadding. Its left edge slants from the top middle to three quarters
 * of the width at the bottom. The area is stored as a static Region, and no fill color is drawn.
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


import com.dalladex.gridstyle.LayoutActivity;

public class Second5_25Layout extends RelativeLayout {
	public static Region r;
	public Path clipPath;

	public Second5_25Layout(Context context) {
		super(context);
		init(context, null, 0);
	}

	public Second5_25Layout(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public Second5_25Layout(Context context,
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
		// The halves and quarters use integer division before becoming floats, so a width of 401
		// gives 200 and 100.
		float originX = getWidth()/2;
		float originY = getWidth()/4;
		int originZ = getHeight()/2;
		int originU = getHeight()/4;
		float f = (float)getWidth();
		float f1 = (float)getHeight();
		clipPath.moveTo(originX, 0+LayoutActivity.ImagePadding);
		clipPath.lineTo(f-LayoutActivity.ImagePadding, 0+LayoutActivity.ImagePadding);
		clipPath.lineTo(f-LayoutActivity.ImagePadding, f1-LayoutActivity.ImagePadding);
		// For a 400 by 300 view with padding 10, the corners are (200,10), (390,10), (390,290),
		// (290,290).
		clipPath.lineTo(originX + originY-LayoutActivity.ImagePadding, f1-LayoutActivity.ImagePadding);
		clipPath.lineTo(originX, 0+LayoutActivity.ImagePadding);
		return this.clipPath;
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		clipPath = new Path();
		// Java evaluates clipPath before calling shape(), so the copy goes into the new path.
		// shape() then leaves the field pointing at its own path, which has the same outline.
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
