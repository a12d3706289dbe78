package com.dalladex.gridstyle;

import android.graphics.Bitmap;
import android.os.Handler;

import java.util.ArrayList;

public final class BitmapInserter {
    /**
     * index must lie between 0 and size, or add throws IndexOutOfBoundsException. The Handler binds to
     * the calling thread's Looper.
     */
    public static Handler insertBitmap(ArrayList<Bitmap> bitmaps, int index, Bitmap bitmap) {
        bitmaps.add(index, bitmap);
        return new Handler();
    }
}
