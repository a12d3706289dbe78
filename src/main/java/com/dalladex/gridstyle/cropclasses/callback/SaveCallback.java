/*
 * Listener that gets the output Uri on success, or the failure through the inherited onError.
 */
package com.dalladex.gridstyle.cropclasses.callback;

import android.net.Uri;

public interface SaveCallback extends Callback {
    void onSuccess(Uri outputUri);
}
