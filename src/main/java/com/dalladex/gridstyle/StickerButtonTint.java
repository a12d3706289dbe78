package com.dalladex.gridstyle;

import android.widget.ImageButton;

public final class StickerButtonTint {
    public static void applyButtonTint(StickerTextAndImageActivity stickerTextAndImageActivity, int i, ImageButton imageButton) {
        // The color filter tints the button image, not its background. i must be a color resource
        // id.
        imageButton.setColorFilter(stickerTextAndImageActivity.getResources().getColor(i));
    }
}
