/*
 * Stand-in for Zomato's photofilters SaturationSubfilter (com.github.zomato:androidphotofilters,
 * not served here): moves every pixel toward (or away from) its own grey, keeping its luminance.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class SaturationSubfilter implements SubFilter {

    private final float level;

    /** level 1 leaves the colours unchanged, 0 makes the picture grey, above 1 makes them stronger. */
    public SaturationSubfilter(float level) {
        this.level = level;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        return new PixelAdjuster() {
            @Override
            void adjust(int[] rgb) {
                float grey = 0.299f * rgb[0] + 0.587f * rgb[1] + 0.114f * rgb[2];
                for (int i = 0; i < 3; i++) {
                    rgb[i] = Math.round(grey + (rgb[i] - grey) * level);
                }
            }
        }.apply(inputImage);
    }
}
