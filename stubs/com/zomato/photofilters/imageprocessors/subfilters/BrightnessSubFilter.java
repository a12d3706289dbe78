/*
 * Stand-in for Zomato's photofilters BrightnessSubFilter (com.github.zomato:androidphotofilters,
 * not served here): adds the same amount to the red, green and blue of every pixel.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class BrightnessSubFilter implements SubFilter {

    private final int brightness;

    /** brightness from -255 (black) through 0 (unchanged) to 255 (white). */
    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        return new PixelAdjuster() {
            @Override
            void adjust(int[] rgb) {
                rgb[0] += brightness;
                rgb[1] += brightness;
                rgb[2] += brightness;
            }
        }.apply(inputImage);
    }
}
