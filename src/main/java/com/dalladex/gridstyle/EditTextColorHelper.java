package com.dalladex.gridstyle;

import android.widget.TextView;

public final class EditTextColorHelper {
    /**
     * colorId must be a color resource id, resolved with the activity's resources.
     */
    public static void applyTextColor(EditActivity editActivity, int colorId, TextView textView) {
        textView.setTextColor(editActivity.getResources().getColor(colorId));
    }
}
