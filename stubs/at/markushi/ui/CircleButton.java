/*
 * Stand-in for markushi's CircleButton (com.github.markushi:circlebutton, not served here): an
 * ImageButton drawn as a circle filled with its colour (setColor), inside its padding, with its
 * image on top; pressed, the circle darkens. Colour 0 leaves only the image. No background of its
 * own, so a background set on it shows round the circle. From XML, android:tint gives the colour
 * (custom attributes cannot be declared here); black otherwise.
 */
package at.markushi.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class CircleButton extends ImageButton {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.BLACK;
    private int pressedColor = darker(Color.BLACK);

    public CircleButton(Context context) {
        this(context, null);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circlePaint.setStyle(Paint.Style.FILL);
        setClickable(true);
        ColorStateList tint = getImageTintList();
        if (tint != null) {
            setImageTintList(null);
            setColor(tint.getDefaultColor());
        }
    }

    public void setColor(int color) {
        this.color = color;
        this.pressedColor = darker(color);
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int fill = isPressed() ? pressedColor : color;
        if (Color.alpha(fill) != 0) {
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float height = getHeight() - getPaddingTop() - getPaddingBottom();
            float radius = Math.min(width, height) / 2f;
            if (radius > 0) {
                circlePaint.setColor(fill);
                canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f, radius, circlePaint);
            }
        }
        super.onDraw(canvas);
    }

    /**
     * Pressed, this stub darkens each channel to four fifths (200 becomes 160) and draws only the
     * circle; markushi's CircleButton instead lightens its colour and shows an animated
     * translucent ring.
     */
    private static int darker(int color) {
        return Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5,
                Color.blue(color) * 4 / 5);
    }
}
