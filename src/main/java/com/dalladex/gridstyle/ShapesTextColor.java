package com.dalladex.gridstyle;

import android.widget.TextView;

public final class ShapesTextColor {
    public static void applyTextColor(ShapesActivity shapesActivity, int i, TextView textView) {
        // i must be a color resource id, resolved with the activity's resources.
        textView.setTextColor(shapesActivity.getResources().getColor(i));
    }
}
