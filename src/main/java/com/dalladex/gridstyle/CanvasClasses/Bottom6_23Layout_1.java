/*
 * Draws the same quadrilateral as the padded variant but with no inset, and fills it with
 * SlideApplication.color before the children are drawn. dispatchDraw clips to the shape, paints
 * the color inside it, and draws the children on top. It then saves the shape in the static
 * clipRegion, which all instances share.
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

public class Bottom6_23Layout_1 extends RelativeLayout {
	public Bottom6_23Layout_1(Context context) {
		super(context);
		init(context, null, 0);
	}

	public Bottom6_23Layout_1(Context context, AttributeSet attr) {
		super(context, attr);
		init(context, attr, 0);
	}

	public Bottom6_23Layout_1(Context context, AttributeSet attr, int defaultStyle) {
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

		// For a 400x300 view the corners are (100,225), (200,150), (400,300) and (200,300), so the
		// third point touches the view's bottom-right corner.
		path.moveTo(w4, h2+h4);
		path.lineTo(w2, h2);
		path.lineTo(w1, h1);
		path.lineTo(w2, h1);
		path.lineTo(w4, h2+h4);


		return path;
	}
	public static Region clipRegion;
	public Path path;

	@Override public void dispatchDraw (Canvas canvas){
		path = new Path();
		path.addPath(shape());
		canvas.clipPath(path, Region.Op.INTERSECT);
		canvas.clipPath(path);
		// The fill comes before super.dispatchDraw so the children paint over it. Because the
		// canvas is already clipped, the fill covers only the quadrilateral.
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
