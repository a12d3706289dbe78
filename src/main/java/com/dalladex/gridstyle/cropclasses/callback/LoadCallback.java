/*
 * Listener with a success signal that carries no argument, plus the inherited onError failure
 * path.
 */
package com.dalladex.gridstyle.cropclasses.callback;

public interface LoadCallback extends Callback {
    void onSuccess();
}
