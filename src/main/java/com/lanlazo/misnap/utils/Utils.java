package com.lanlazo.misnap.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Device and camera orientation helpers of the capture library.
 */
public class Utils {
    private Utils() {
    }

    /**
     * The device's natural orientation (the one it has at rotation 0): portrait for phones,
     * landscape for most tablets.
     */
    public static int getDeviceBasicOrientation(Context context) {
        int rotation = getDisplayRotation(context);
        int orientation = context.getResources().getConfiguration().orientation;
        boolean turned = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        if ((!turned && orientation == Configuration.ORIENTATION_LANDSCAPE)
                || (turned && orientation == Configuration.ORIENTATION_PORTRAIT)) {
            return Configuration.ORIENTATION_LANDSCAPE;
        }
        return Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Degrees clockwise the back camera's frames must be turned to appear upright on the display
     * as it is rotated now.
     */
    public static int getCameraRotationDegrees(Context context) {
        int sensorOrientation = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                sensorOrientation = info.orientation;
                break;
            }
        }
        int displayDegrees;
        switch (getDisplayRotation(context)) {
            case Surface.ROTATION_90:
                displayDegrees = 90;
                break;
            case Surface.ROTATION_180:
                displayDegrees = 180;
                break;
            case Surface.ROTATION_270:
                displayDegrees = 270;
                break;
            default:
                displayDegrees = 0;
        }
        return (sensorOrientation - displayDegrees + 360) % 360;
    }

    /**
     * Whether the device is held the other way up from its usual orientation (the camera's frames
     * must be turned by 180 degrees or more), so a frame needs half a turn more.
     */
    public static boolean needToRotateFrameBy180Degrees(int cameraRotationDegrees) {
        return cameraRotationDegrees >= 180;
    }

    private static int getDisplayRotation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager == null ? Surface.ROTATION_0 : windowManager.getDefaultDisplay().getRotation();
    }
}
