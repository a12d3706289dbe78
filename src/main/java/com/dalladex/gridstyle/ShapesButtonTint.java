package com.dalladex.gridstyle;

import android.widget.ImageButton;

public final class ShapesButtonTint {
    public static void applyButtonTint(ShapesActivity shapesActivity, int i, ImageButton imageButton) {
        // The color filter tints the button image, not its background. i must be a color id.
        imageButton.setColorFilter(shapesActivity.getResources().getColor(i));
    }
}
