package com.dalladex.gridstyle;

import android.widget.TextView;

public final class TemplatesTextColor {
    public static void applyTextColor(TemplatesActivity templatesActivity, int i, TextView textView) {
        // i must be a color resource id, resolved with the activity's resources.
        textView.setTextColor(templatesActivity.getResources().getColor(i));
    }
}
