/*
 * Shared failure hook that the crop, load and save listeners extend with their own success
 * methods.
 */
package com.dalladex.gridstyle.cropclasses.callback;

public interface Callback {
    void onError(Throwable e);
}
