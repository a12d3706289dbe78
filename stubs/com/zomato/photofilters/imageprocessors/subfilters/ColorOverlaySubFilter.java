/*
 * Stand-in for Zomato's photofilters ColorOverlaySubFilter (com.github.zomato:androidphotofilters,
 * not served here): tints the picture by adding depth times a factor to each of red, green, blue.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubFilter implements SubFilter {

    private final int addRed;
    private final int addGreen;
    private final int addBlue;

    /**
     * depth is the strength (0..255); red, green and blue are the share of it added to each channel
     * (usually 0..1; a negative share takes that channel away). E.g. (100, .2f, .2f, 0f) warms.
     */
    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        addRed = Math.round(depth * red);
        addGreen = Math.round(depth * green);
        addBlue = Math.round(depth * blue);
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        return new PixelAdjuster() {
            @Override
            void adjust(int[] rgb) {
                rgb[0] += addRed;
                rgb[1] += addGreen;
                rgb[2] += addBlue;
            }
        }.apply(inputImage);
    }
}
