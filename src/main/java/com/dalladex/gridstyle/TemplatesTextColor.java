package com.dalladex.gridstyle;

import android.widget.TextView;

public final class TemplatesTextColor {
    public static void applyTextColor(TemplatesActivity templatesActivity, int colorId, TextView textView) {
        // colorId must be a color resource id, resolved with the activity's resources.
        textView.setTextColor(templatesActivity.getResources().getColor(colorId));
    }
}
