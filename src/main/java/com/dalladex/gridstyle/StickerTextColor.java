package com.dalladex.gridstyle;

import android.widget.TextView;

public final class StickerTextColor {
    public static void applyTextColor(StickerTextAndImageActivity stickerTextAndImageActivity, int colorId, TextView textView) {
        // colorId must be a color resource id, resolved with the activity's resources.
        textView.setTextColor(stickerTextAndImageActivity.getResources().getColor(colorId));
    }
}
