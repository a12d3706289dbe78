/*
 * Stand-in for flask's color picker ColorPickerView (com.github.QuadFlask:colorpicker, not served
 * here): a wheel of colour dots (hue round the wheel, saturation from the centre out) over a
 * lightness bar. Touching a dot or the bar picks a colour, and the listeners hear it when the finger
 * is lifted.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its own lightness bar below the wheel in this stub. The library shows lightness on a
 * separate LightnessSlider view and can add an AlphaSlider, and neither of these exists here.
 */
public class ColorPickerView extends View {

    /** How the wheel's dots are drawn: FLOWER grows them toward the rim, CIRCLE keeps them equal. */
    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final List<OnColorSelectedListener> listeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;

    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    /** Picked hue (0..360), saturation and value (0..1). */
    private final float[] hsv = {0f, 0f, 1f};
    private boolean touchOnBar;

    /**
     * Only a Context constructor exists here, so the view cannot be inflated from layout XML,
     * unlike the library's view, which also has AttributeSet constructors.
     */
    public ColorPickerView(Context context) {
        super(context);
        dp = context.getResources().getDisplayMetrics().density;
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2 * dp);
    }

    public void setWheelType(WHEEL_TYPE wheelType) {
        this.wheelType = wheelType;
        invalidate();
    }

    /** Number of dot rings from the centre to the rim (at least 2). */
    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setInitialColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    /**
     * Always fully opaque in this stub, since only hue, saturation and value are kept; the
     * library's view also keeps an alpha.
     */
    public int getSelectedColor() {
        return Color.HSVToColor(hsv);
    }

    /**
     * The library's view also offers OnColorChangedListener for live changes during a drag; this
     * stub has only the listener called when the finger is lifted.
     */
    public void addOnColorSelectedListener(OnColorSelectedListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width == 0) {
            width = (int) (280 * dp);
        }
        // The height adds the bar and its gap to the width in this stub, whereas the library's
        // view measures itself as a square.
        int wanted = width + (int) (barHeight() + barGap());
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    private float barHeight() {
        return 28 * dp;
    }

    private float barGap() {
        return 16 * dp;
    }

    /** The square the wheel is drawn in. */
    private RectF wheelRect() {
        float size = Math.max(0, Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom() - barHeight() - barGap()));
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        return new RectF(left, getPaddingTop(), left + size, getPaddingTop() + size);
    }

    private RectF barRect() {
        float top = wheelRect().bottom + barGap();
        return new RectF(getPaddingLeft() + 4 * dp, top, getWidth() - getPaddingRight() - 4 * dp, top + barHeight());
    }

    /** Dots on ring i (0 is the centre). */
    private int dotsOnRing(int ring) {
        return ring == 0 ? 1 : Math.max(6, Math.round((float) (2 * Math.PI * ring)));
    }

    /** Largest dot radius the wheel of the given radius allows. */
    private float maxDotRadius(float wheelRadius) {
        return wheelRadius / (density - 1) / 2f;
    }

    private float dotRadius(int ring, float wheelRadius) {
        float max = maxDotRadius(wheelRadius);
        if (wheelType == WHEEL_TYPE.CIRCLE) {
            return max * 0.8f;
        }
        return max * (0.35f + 0.6f * ring / (density - 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF wheel = wheelRect();
        if (wheel.width() <= 0) {
            return;
        }
        float cx = wheel.centerX();
        float cy = wheel.centerY();
        float wheelRadius = wheel.width() / 2f - maxDotRadius(wheel.width() / 2f);
        float[] dotHsv = new float[3];
        dotHsv[2] = hsv[2];
        for (int ring = 0; ring < density; ring++) {
            float r = wheelRadius * ring / (density - 1);
            int count = dotsOnRing(ring);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                dotHsv[0] = (float) Math.toDegrees(angle);
                dotHsv[1] = (float) ring / (density - 1);
                dotPaint.setColor(Color.HSVToColor(dotHsv));
                canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy - (float) (r * Math.sin(angle)),
                        dotRadius(ring, wheelRadius), dotPaint);
            }
        }
        // Marker on the picked hue and saturation.
        double pickedAngle = Math.toRadians(hsv[0]);
        float mx = cx + (float) (hsv[1] * wheelRadius * Math.cos(pickedAngle));
        float my = cy - (float) (hsv[1] * wheelRadius * Math.sin(pickedAngle));
        float markerRadius = maxDotRadius(wheelRadius) + 2 * dp;
        markerPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(mx, my, markerRadius, markerPaint);

        // Lightness bar: black to the picked hue and saturation at full value.
        RectF bar = barRect();
        float[] bright = {hsv[0], hsv[1], 1f};
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, Color.BLACK, Color.HSVToColor(bright),
                Shader.TileMode.CLAMP));
        canvas.drawRoundRect(bar, 4 * dp, 4 * dp, barPaint);
        float bx = bar.left + hsv[2] * bar.width();
        markerPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawRect(bx - 3 * dp, bar.top - 2 * dp, bx + 3 * dp, bar.bottom + 2 * dp, markerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchOnBar = event.getY() >= barRect().top - barGap() / 2;
                holdParent(true);
                pickAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                pickAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                pickAt(event.getX(), event.getY());
                holdParent(false);
                int color = getSelectedColor();
                for (OnColorSelectedListener listener : listeners) {
                    listener.onColorSelected(color);
                }
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                holdParent(false);
                return true;
            default:
                return true;
        }
    }

    /** Picks the dot nearest the point, or the lightness under it on the bar. */
    private void pickAt(float x, float y) {
        if (touchOnBar) {
            RectF bar = barRect();
            if (bar.width() > 0) {
                hsv[2] = Math.max(0f, Math.min(1f, (x - bar.left) / bar.width()));
            }
        } else {
            RectF wheel = wheelRect();
            float wheelRadius = wheel.width() / 2f - maxDotRadius(wheel.width() / 2f);
            if (wheelRadius <= 0) {
                return;
            }
            float dx = x - wheel.centerX();
            float dy = wheel.centerY() - y;
            float reach = Math.min(1f, (float) Math.hypot(dx, dy) / wheelRadius);
            int ring = Math.round(reach * (density - 1));
            int count = dotsOnRing(ring);
            double angle = Math.atan2(dy, dx);
            if (angle < 0) {
                angle += 2 * Math.PI;
            }
            int index = (int) Math.round(angle / (2 * Math.PI) * count) % count;
            hsv[0] = ring == 0 ? 0f : 360f * index / count;
            hsv[1] = (float) ring / (density - 1);
        }
        invalidate();
    }

    /** Keeps a scrolling parent from taking over the touch while it is being dragged here. */
    private void holdParent(boolean hold) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(hold);
        }
    }
}
