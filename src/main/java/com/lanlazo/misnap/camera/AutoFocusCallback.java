package com.lanlazo.misnap.camera;

/**
 * Told once an auto-focus pass of a frame generator has ended.
 */
public interface AutoFocusCallback {
    public void onAutoFocus(boolean success);
}
