/*
 * Stand-in for Zomato's photofilters Filter (com.github.zomato:androidphotofilters, not served
 * here): a named list of SubFilters applied in the order they were added. Plain Java, so no native
 * library has to be loaded first.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Filter {

    private final List<SubFilter> subFilters = new ArrayList<>();
    private String name;

    public Filter() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    public void clearSubFilters() {
        subFilters.clear();
    }

    /**
     * A filtered copy of inputImage (ARGB_8888, same size); inputImage itself is left unchanged.
     * With no sub-filters the copy is the picture as it was.
     */
    public Bitmap processFilter(Bitmap inputImage) {
        // Null input throws here, whereas the library returns null; the library also filters the
        // given bitmap rather than a copy.
        int width = inputImage.getWidth();
        int height = inputImage.getHeight();
        int[] pixels = new int[width * height];
        inputImage.getPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        output.setPixels(pixels, 0, width, 0, 0, width, height);
        for (SubFilter subFilter : subFilters) {
            output = subFilter.process(output);
        }
        return output;
    }
}
