package com.lanlazo.misnap.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the capture library has worked out about one camera (0: back, 1: front), kept in the app's
 * preferences between captures: whether its preview size, picture size and resolution were
 * calculated.
 */
public class CameraInfoCacher {
    private final SharedPreferences preferences;

    public CameraInfoCacher(Context context, int cameraFacing) {
        preferences = context.getSharedPreferences("misnap_camera_info_" + cameraFacing, Context.MODE_PRIVATE);
    }

    public void setPreviewSizeCalculated(boolean calculated) {
        preferences.edit().putBoolean("preview_size_calculated", calculated).apply();
    }

    public void setPictureSizeCalculated(boolean calculated) {
        preferences.edit().putBoolean("picture_size_calculated", calculated).apply();
    }

    public void setResolutionCalculated(boolean calculated) {
        preferences.edit().putBoolean("resolution_calculated", calculated).apply();
    }
}
