/*
 * Keeps text inside the view by fitting its size down from a remembered maximum whenever the
 * bounds, the text or the size setting change. setTextSize records the maximum, and fitText tries
 * sizes with a StaticLayout until the text height fits.
 */
package com.dalladex.gridstyle.StickerClasses;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView whose text size is an upper limit: when the text does not fit its bounds, the size
 * shrinks (down to MIN_TEXT_SIZE px) until it does. Refitted when the size, the text or the limit
 * changes.
 */
public class AutoResizeTextView extends TextView {
    private static final float MIN_TEXT_SIZE = 8;
    /**
     * In pixels, since getTextSize returns px whatever unit was set.
     */
    private float maxTextSize;

    public AutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    // maxTextSize is still 0 while TextView's constructor sets the first text
    private void fitText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0 || maxTextSize <= 0)
            return;
        // A copy, so trial sizes leave the view's own paint alone.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // Steps down 1px at a time: with a limit of 40 it tries 40, 39, 38 and so on, and stops at
        // MIN_TEXT_SIZE even if the text still overflows.
        while (size > MIN_TEXT_SIZE && textHeight(paint, size, width) > height)
            size -= 1;
        // Calls super so the fitted size does not replace maxTextSize through the override above.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    private int textHeight(TextPaint paint, float size, int width) {
        paint.setTextSize(size);
        // Uses the same width, spacing and font padding as the view, so the height matches what
        // the view would draw.
        StaticLayout layout = new StaticLayout(getText(), paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        return layout.getHeight();
    }
}
