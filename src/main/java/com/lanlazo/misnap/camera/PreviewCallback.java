/*
 * Receives each preview frame's bytes, NV21 from FrameLoader.
 */
package com.lanlazo.misnap.camera;

public interface PreviewCallback {
    public void onPreviewFrame(byte[] data);
}
