package com.dalladex.gridstyle;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public final class StickerFontHelper {
    public static View applyFontAndFindView(StickerTextAndImageActivity stickerTextAndImageActivity, String fontPath, TextView textView, int viewId) {
        // fontPath is an asset path, and a missing font makes createFromAsset throw. Each call creates
        // a new Typeface, then the view with id viewId is looked up.
        textView.setTypeface(Typeface.createFromAsset(stickerTextAndImageActivity.getAssets(), fontPath));
        return stickerTextAndImageActivity.findViewById(viewId);
    }
}
