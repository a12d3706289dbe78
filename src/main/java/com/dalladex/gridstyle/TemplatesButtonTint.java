package com.dalladex.gridstyle;

import android.widget.ImageButton;

public final class TemplatesButtonTint {
    public static void applyButtonTint(TemplatesActivity templatesActivity, int i, ImageButton imageButton) {
        // The color filter tints the button image, not its background. i must be a color id.
        imageButton.setColorFilter(templatesActivity.getResources().getColor(i));
    }
}
