package com.dalladex.gridstyle;

import android.widget.TextView;

public final class FramesTextColor {
    public static void applyTextColor(FramesActivity framesActivity, int i, TextView textView) {
        // i must be a color resource id, resolved with the activity's resources.
        textView.setTextColor(framesActivity.getResources().getColor(i));
    }
}
