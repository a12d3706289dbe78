package com.dalladex.gridstyle;

import android.widget.TextView;

public final class LayoutTextColor {
    public static void applyTextColor(LayoutActivity layoutActivity, int colorId, TextView textView) {
        // colorId must be a color resource id, resolved with the activity's resources.
        textView.setTextColor(layoutActivity.getResources().getColor(colorId));
    }
}
