package com.talrador.drive.android.app.photo.data;

/**
 * Map key of ImageQualityServiceViewModel in the view-model binding: its class name, so the class is loaded only when asked for.
 */
public final class ImageQualityServiceViewModel_BindsLazyMapKey {
  public static String lazyClassKeyName = "com.talrador.drive.android.app.photo.data.ImageQualityServiceViewModel";
}
