package com.dalladex.gridstyle;

import android.widget.ImageButton;

public final class FramesButtonTint {
    public static void applyButtonTint(FramesActivity framesActivity, int i, ImageButton imageButton) {
        // The color filter tints the button image, not its background. i must be a color id.
        imageButton.setColorFilter(framesActivity.getResources().getColor(i));
    }
}
