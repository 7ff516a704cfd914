package com.talrador.drive.android.app.photo.data;

/**
 * Holds the same string as ImageQualityServiceNames; change both if the class name moves.
 */
public abstract class ImageQualityServiceKeys {
    /**
     * Fully qualified class name of the image quality view model.
     */
    public static String imageQualityViewModelName = "com.talrador.drive.android.app.photo.data.ImageQualityServiceViewModel";
}
