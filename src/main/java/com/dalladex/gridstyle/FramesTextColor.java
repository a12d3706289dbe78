package com.dalladex.gridstyle;

import android.widget.TextView;

public final class FramesTextColor {
    public static void applyTextColor(FramesActivity framesActivity, int colorId, TextView textView) {
        // colorId must be a color resource id, resolved with the activity's resources.
        textView.setTextColor(framesActivity.getResources().getColor(colorId));
    }
}
