package com.dalladex.gridstyle;

import android.widget.TextView;

public final class CollageTextColorHelper {
    /**
     * colorId must be a color resource id. It is resolved through the activity's current resources.
     */
    public static void setTextColorFromResource(CollageViewActivity collageViewActivity, int colorId, TextView textView) {
        textView.setTextColor(collageViewActivity.getResources().getColor(colorId));
    }
}
