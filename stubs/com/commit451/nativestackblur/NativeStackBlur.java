/*
 * Stand-in for commit451's NativeStackBlur (com.commit451:NativeStackBlur, not served here): the
 * same kind of blur done in plain Java. Each pixel becomes a weighted average of its neighbours up
 * to radius pixels away, the weights falling off linearly from the centre (two box passes per axis,
 * edges repeated, colours premultiplied by alpha while averaging).
 */
package com.commit451.nativestackblur;

import android.graphics.Bitmap;

public final class NativeStackBlur {

    private NativeStackBlur() {
    }

    /**
     * A blurred copy of the bitmap (ARGB_8888, same size); the bitmap itself is left unchanged. A
     * radius below 1 gives an unblurred copy.
     */
    public static Bitmap process(Bitmap original, int radius) {
        int width = original.getWidth();
        int height = original.getHeight();
        int[] pixels = new int[width * height];
        original.getPixels(pixels, 0, width, 0, 0, width, height);

        if (radius >= 1) {
            premultiply(pixels);
            // The two box widths match only for even radii, unlike the library's stack blur, whose
            // weights are always a pure triangle. Radius 2 gives two 3-pixel boxes, weights
            // 1,2,3,2,1, the same as stack blur. Radius 3 gives boxes of 3 and 5 pixels, weights
            // 1,2,3,3,3,2,1, where stack blur weighs 1,2,3,4,3,2,1.
            int first = radius / 2;
            int second = radius - first;
            int longest = Math.max(width, height);
            int[][] line = new int[4][longest];
            int[][] work = new int[4][longest];
            for (int y = 0; y < height; y++) {
                blurLine(pixels, y * width, 1, width, first, second, line, work);
            }
            for (int x = 0; x < width; x++) {
                blurLine(pixels, x, width, height, first, second, line, work);
            }
            unpremultiply(pixels);
        }

        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /** Blurs the n pixels at start, start + step, ... with two box passes of the given radii. */
    private static void blurLine(int[] pixels, int start, int step, int n, int first, int second,
                                 int[][] line, int[][] work) {
        for (int i = 0, p = start; i < n; i++, p += step) {
            int c = pixels[p];
            line[0][i] = c >>> 24;
            line[1][i] = (c >> 16) & 0xff;
            line[2][i] = (c >> 8) & 0xff;
            line[3][i] = c & 0xff;
        }
        for (int ch = 0; ch < 4; ch++) {
            boxPass(line[ch], work[ch], n, first);
            boxPass(work[ch], line[ch], n, second);
        }
        for (int i = 0, p = start; i < n; i++, p += step) {
            pixels[p] = (line[0][i] << 24) | (line[1][i] << 16) | (line[2][i] << 8) | line[3][i];
        }
    }

    /** dst[i] = rounded mean of src[i - r .. i + r], indices outside the line taken from its ends. */
    private static void boxPass(int[] src, int[] dst, int n, int r) {
        if (r == 0) {
            System.arraycopy(src, 0, dst, 0, n);
            return;
        }
        int size = 2 * r + 1;
        int last = n - 1;
        long sum = 0;
        for (int k = -r; k <= r; k++) {
            sum += src[Math.max(0, Math.min(k, last))];
        }
        for (int i = 0; i < n; i++) {
            dst[i] = (int) ((sum + size / 2) / size);
            sum += src[Math.min(i + r + 1, last)] - src[Math.max(i - r, 0)];
        }
    }

    private static void premultiply(int[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int a = c >>> 24;
            if (a == 255) {
                continue;
            }
            int r = ((c >> 16) & 0xff) * a / 255;
            int g = ((c >> 8) & 0xff) * a / 255;
            int b = (c & 0xff) * a / 255;
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
    }

    private static void unpremultiply(int[] pixels) {
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int a = c >>> 24;
            if (a == 255) {
                continue;
            }
            if (a == 0) {
                pixels[i] = 0;
                continue;
            }
            int r = Math.min(255, (((c >> 16) & 0xff) * 255 + a / 2) / a);
            int g = Math.min(255, (((c >> 8) & 0xff) * 255 + a / 2) / a);
            int b = Math.min(255, ((c & 0xff) * 255 + a / 2) / a);
            pixels[i] = (a << 24) | (r << 16) | (g << 8) | b;
        }
    }
}
