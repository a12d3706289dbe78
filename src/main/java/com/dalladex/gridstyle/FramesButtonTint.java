package com.dalladex.gridstyle;

import android.widget.ImageButton;

public final class FramesButtonTint {
    public static void applyButtonTint(FramesActivity framesActivity, int colorId, ImageButton imageButton) {
        // The color filter tints the button image, not its background. colorId must be a color id.
        imageButton.setColorFilter(framesActivity.getResources().getColor(colorId));
    }
}
