/*
 * Fixed requirements for front-facing capture: 1280x720 high resolution and 640x480 low
 * resolution, no autofocus needed, and auto capture from SDK level 10. Aspect ratios are reported
 * as different, with a maximum difference of 0.
 */
package com.lanlazo.misnap.camera;

import android.hardware.Camera;

public class FrontCameraRequirements implements ICameraRequirements {
    @Override
    public CameraSize getHighResDimensions() {
        return new CameraSize(1280, 720);
    }

    @Override
    public CameraSize getLowResDimensions() {
        return new CameraSize(640, 480);
    }

    @Override
    public boolean areAspectRatiosDifferent() {
        return true;
    }

    @Override
    public float getMaxAspectRatioDifference() {
        return 0.0f;
    }

    @Override
    public int getFacingDirection() {
        return Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public boolean isAutoFocusRequired() {
        return false;
    }

    @Override
    public int minSdkForAutoCapture() {
        return 10;
    }
}
