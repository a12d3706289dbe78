package com.dalladex.gridstyle;

import android.widget.ImageButton;

public final class ShapesButtonTint {
    public static void applyButtonTint(ShapesActivity shapesActivity, int colorId, ImageButton imageButton) {
        // The color filter tints the button image, not its background. colorId must be a color id.
        imageButton.setColorFilter(shapesActivity.getResources().getColor(colorId));
    }
}
