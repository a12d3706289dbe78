/*
 * Calls GetOrizinalImage on the activity, ignores any result, then returns a newly constructed
 * Filter.
 */
package com.dalladex.gridstyle;

import com.zomato.photofilters.imageprocessors.Filter;

public final class FilterFactory {
    public static Filter createFilter(EffectsActivity effectsActivity) {
        effectsActivity.GetOrizinalImage();
        return new Filter();
    }
}
