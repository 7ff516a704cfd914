/*
 * Per-facing capture requirements: two target sizes, aspect-ratio tolerance, facing, autofocus
 * need and minimum SDK for auto capture.
 */
package com.lanlazo.misnap.camera;

public interface ICameraRequirements {
    public CameraSize getHighResDimensions();

    public CameraSize getLowResDimensions();

    public boolean areAspectRatiosDifferent();

    public float getMaxAspectRatioDifference();

    public int getFacingDirection();

    public boolean isAutoFocusRequired();

    public int minSdkForAutoCapture();
}
