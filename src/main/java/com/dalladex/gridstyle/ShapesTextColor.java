package com.dalladex.gridstyle;

import android.widget.TextView;

public final class ShapesTextColor {
    public static void applyTextColor(ShapesActivity shapesActivity, int colorId, TextView textView) {
        // colorId must be a color resource id, resolved with the activity's resources.
        textView.setTextColor(shapesActivity.getResources().getColor(colorId));
    }
}
