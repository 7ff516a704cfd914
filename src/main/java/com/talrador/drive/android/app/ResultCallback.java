/*
 * Callback with one method that receives an untyped result and another that signals clearing.
 */
package com.talrador.drive.android.app;

public interface ResultCallback {
    void onResult(Object result);

    void onCleared();
}
