/*
 * Listener that receives the cropped Bitmap on success, or a Throwable through the inherited
 * onError.
 */
package com.dalladex.gridstyle.cropclasses.callback;

import android.graphics.Bitmap;

public interface CropCallback extends Callback {
    void onSuccess(Bitmap cropped);
}
