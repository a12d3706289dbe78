package com.dalladex.gridstyle;

import android.widget.TextView;

public final class StickerTextColor {
    public static void applyTextColor(StickerTextAndImageActivity stickerTextAndImageActivity, int i, TextView textView) {
        // i must be a color resource id, resolved with the activity's resources.
        textView.setTextColor(stickerTextAndImageActivity.getResources().getColor(i));
    }
}
