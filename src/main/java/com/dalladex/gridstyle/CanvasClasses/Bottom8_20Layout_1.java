/*
 * Draws the unpadded version of the tilted lower-right quadrilateral, filled with
 * SlideApplication.color and then overlaid with the children. Each dispatchDraw recomputes the
 * path from the view's size and clips both the fill and the children to it. It leaves the shape in
 * the static clipRegion, which is overwritten by whichever instance draws last.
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

public class Bottom8_20Layout_1 extends RelativeLayout {
	public Bottom8_20Layout_1(Context context) {
		super(context);
		init(context, null, 0);
	}

	public Bottom8_20Layout_1(Context context, AttributeSet attr) {
		super(context, attr);
		init(context, attr, 0);
	}

	public Bottom8_20Layout_1(Context context, AttributeSet attr, int defaultStyle) {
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
		float w4 = getWidth()/4;
		float h2 = getHeight()/2;
		float h4 = getHeight()/4;
		float w1= getWidth();
		float h1=getHeight();
		// For 800x400 the corners are (300,350), (400,200), (700,250) and (600,400). Because x and
		// y scale independently, the shape stretches with the aspect ratio.
		path.moveTo(w4+w4/2, h1-h4/2);
		path.lineTo(w2,h2);
		path.lineTo(w1-w4/2, h2+h4/2);
		path.lineTo(w2+w4, h1);
		path.lineTo(w4+w4/2, h1-h4/2);
		return path;
	}
	public static Region clipRegion;
	public Path path;

	@Override public void dispatchDraw (Canvas canvas){
		path = new Path();
		path.addPath(shape());
		canvas.clipPath(path, Region.Op.INTERSECT);
		canvas.clipPath(path);
		// Painting before super.dispatchDraw keeps the fill behind the children.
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
