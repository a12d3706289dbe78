package com.dalladex.gridstyle;

import android.widget.ImageButton;

public final class LayoutButtonTint {
    public static void applyButtonTint(LayoutActivity layoutActivity, int i, ImageButton imageButton) {
        // The color filter tints the button image, not its background. i must be a color id.
        imageButton.setColorFilter(layoutActivity.getResources().getColor(i));
    }
}
