package com.dalladex.gridstyle;

import android.widget.ImageButton;

public final class StickerButtonTint {
    public static void applyButtonTint(StickerTextAndImageActivity stickerTextAndImageActivity, int colorId, ImageButton imageButton) {
        // The color filter tints the button image, not its background. colorId must be a color resource
        // id.
        imageButton.setColorFilter(stickerTextAndImageActivity.getResources().getColor(colorId));
    }
}
