package com.talrador.drive.android.app.photo.data;

/**
 * Marks ImageQualityServiceViewModel as a Hilt view model: the key set of the view-model map holds its class.
 */
public final class ImageQualityServiceViewModel_KeyModule {
  private ImageQualityServiceViewModel_KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
