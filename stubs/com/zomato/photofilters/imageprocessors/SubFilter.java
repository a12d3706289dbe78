/*
 * Stand-in for Zomato's photofilters SubFilter (com.github.zomato:androidphotofilters, not served
 * here): one pixel adjustment that a Filter applies in turn with its others.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

/**
 * Lacks the library's getTag and setTag methods.
 */
public interface SubFilter {
    /**
     * Adjusts the pixels of inputImage and returns it; an immutable inputImage is left unchanged
     * and an adjusted mutable copy is returned instead.
     */
    Bitmap process(Bitmap inputImage);
}
