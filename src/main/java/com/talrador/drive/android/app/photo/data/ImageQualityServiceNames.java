package com.talrador.drive.android.app.photo.data;

/**
 * The field is not final, so reads see whatever value was last assigned.
 */
public abstract class ImageQualityServiceNames {
    /**
     * Fully qualified class name of the image quality view model.
     */
    public static String imageQualityViewModelName = "com.talrador.drive.android.app.photo.data.ImageQualityServiceViewModel";
}
