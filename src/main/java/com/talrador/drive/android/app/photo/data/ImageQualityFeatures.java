/*
 * Feature switch whose isEnabled returns true on every call.
 */
package com.talrador.drive.android.app.photo.data;

public abstract class ImageQualityFeatures {
    public static boolean isEnabled() {
        return true;
    }
}
