/*
 * Clips a RelativeLayout and its children to a rectangle covering the whole view and stores that
 * rectangle as a static Region. It follows the same draw sequence as the other shape layouts but
 * paints no background.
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


public class SquareShape extends RelativeLayout {
	public static Region r;
	public Path clipPath;

	public SquareShape(Context context) {
		super(context);
		init(context, null, 0);
	}

	public SquareShape(Context context,
			AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public SquareShape(Context context,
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
		int originX = getWidth()/2;
		int originY = getWidth()/4;
		int originZ = getHeight()/2;
		int originU = getHeight()/4;
		float f = (float)getWidth();
		float f1 = (float)getHeight();
		// Corners go clockwise from the top-left. A 400 by 300 view yields (0,0), (400,0),
		// (400,300), (0,300), so the clip matches the view's own bounds.
		this.clipPath.moveTo(0f,0f);
		this.clipPath.lineTo(f, 0f);
		this.clipPath.lineTo(f, f1);
		this.clipPath.lineTo(0f, f1);
		this.clipPath.lineTo(0f, 0f);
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
		// Because the path is the full rectangle, the region equals its bounds, for example
		// 0,0,400,300. It is replaced on each draw, and since r is static the last instance to
		// draw wins.
		r.setPath(clipPath, new Region((int) dummyBounds.left, (int) dummyBounds.top,
				(int) dummyBounds.right, (int) dummyBounds.bottom));
	}
}
