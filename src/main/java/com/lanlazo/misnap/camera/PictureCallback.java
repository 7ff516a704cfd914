/*
 * Receives the captured picture bytes, JPEG from FrameLoader.
 */
package com.lanlazo.misnap.camera;

public interface PictureCallback {
    public void onPictureTaken(byte[] data);
}
