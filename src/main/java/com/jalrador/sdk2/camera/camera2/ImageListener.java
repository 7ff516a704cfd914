/*
 * Callback that receives a camera Image together with an integer rotation value.
 */
package com.jalrador.sdk2.camera.camera2;

import android.media.Image;

public interface ImageListener {
  void onImage(Image image, int rotation);
}
