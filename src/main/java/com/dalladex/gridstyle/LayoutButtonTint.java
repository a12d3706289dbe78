package com.dalladex.gridstyle;

import android.widget.ImageButton;

public final class LayoutButtonTint {
    public static void applyButtonTint(LayoutActivity layoutActivity, int colorId, ImageButton imageButton) {
        // The color filter tints the button image, not its background. colorId must be a color id.
        imageButton.setColorFilter(layoutActivity.getResources().getColor(colorId));
    }
}
