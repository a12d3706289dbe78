package com.dalladex.gridstyle;

import android.widget.TextView;

public final class LayoutTextColor {
    public static void applyTextColor(LayoutActivity layoutActivity, int i, TextView textView) {
        // i must be a color resource id, resolved with the activity's resources.
        textView.setTextColor(layoutActivity.getResources().getColor(i));
    }
}
