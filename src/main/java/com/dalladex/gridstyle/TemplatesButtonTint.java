package com.dalladex.gridstyle;

import android.widget.ImageButton;

public final class TemplatesButtonTint {
    public static void applyButtonTint(TemplatesActivity templatesActivity, int colorId, ImageButton imageButton) {
        // The color filter tints the button image, not its background. colorId must be a color id.
        imageButton.setColorFilter(templatesActivity.getResources().getColor(colorId));
    }
}
