package com.lanlazo.misnap.camera;

import android.hardware.Camera;

/**
 * What the capture library needs of the back camera (the front camera's are in
 * FrontCameraRequirements): its preview sizes, the same aspect ratio for preview and picture, and
 * autofocus, as documents are taken close up.
 */
public class BackCameraRequirements implements ICameraRequirements {
    @Override
    public CameraSize getHighResDimensions() {
        return new CameraSize(1920, 1080);
    }

    @Override
    public CameraSize getLowResDimensions() {
        return new CameraSize(1280, 720);
    }

    @Override
    public boolean areAspectRatiosDifferent() {
        return false;
    }

    @Override
    public float getMaxAspectRatioDifference() {
        return 0.0f;
    }

    @Override
    public int getFacingDirection() {
        return Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    @Override
    public boolean isAutoFocusRequired() {
        return true;
    }

    @Override
    public int minSdkForAutoCapture() {
        return 10;
    }
}
