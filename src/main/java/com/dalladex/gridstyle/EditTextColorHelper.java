package com.dalladex.gridstyle;

import android.widget.TextView;

public final class EditTextColorHelper {
    /**
     * i must be a color resource id, resolved with the activity's resources.
     */
    public static void applyTextColor(EditActivity editActivity, int i, TextView textView) {
        textView.setTextColor(editActivity.getResources().getColor(i));
    }
}
