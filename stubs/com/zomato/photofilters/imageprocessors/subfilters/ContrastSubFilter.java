/*
 * Stand-in for Zomato's photofilters ContrastSubFilter (com.github.zomato:androidphotofilters, not
 * served here): spreads (or narrows) every channel around mid-grey 128.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ContrastSubFilter implements SubFilter {

    private final float contrast;

    /** contrast 1 leaves the picture unchanged, above 1 strengthens it, below 1 flattens it (0: grey). */
    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        return new PixelAdjuster() {
            @Override
            void adjust(int[] rgb) {
                for (int i = 0; i < 3; i++) {
                    rgb[i] = Math.round((rgb[i] - 128) * contrast + 128);
                }
            }
        }.apply(inputImage);
    }
}
