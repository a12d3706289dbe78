/*
 * Part of the stand-in for Zomato's photofilters sub-filters (not served here): the shared pixel
 * loop. Not a member of the library; only this package uses it.
 */
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

abstract class PixelAdjuster {

    /** The new colour channels (0..255 each, alpha kept) for one pixel, written into rgb. */
    abstract void adjust(int[] rgb);

    /** Runs adjust over every pixel of image (or of a mutable copy if image is immutable). */
    final Bitmap apply(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] rgb = new int[3];
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            rgb[0] = (c >> 16) & 0xff;
            rgb[1] = (c >> 8) & 0xff;
            rgb[2] = c & 0xff;
            adjust(rgb);
            pixels[i] = (c & 0xff000000) | (clamp(rgb[0]) << 16) | (clamp(rgb[1]) << 8) | clamp(rgb[2]);
        }
        Bitmap output = image;
        // The library's sub-filters write back into the bitmap given, so an immutable one fails
        // there; here it gets a new bitmap.
        if (!image.isMutable()) {
            output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        return output;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : Math.min(value, 255);
    }
}
