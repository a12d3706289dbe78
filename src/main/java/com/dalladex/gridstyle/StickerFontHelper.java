package com.dalladex.gridstyle;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public final class StickerFontHelper {
    public static View applyFontAndFindView(StickerTextAndImageActivity stickerTextAndImageActivity, String str, TextView textView, int i) {
        // str is an asset path, and a missing font makes createFromAsset throw. Each call creates
        // a new Typeface, then the view with id i is looked up.
        textView.setTypeface(Typeface.createFromAsset(stickerTextAndImageActivity.getAssets(), str));
        return stickerTextAndImageActivity.findViewById(i);
    }
}
