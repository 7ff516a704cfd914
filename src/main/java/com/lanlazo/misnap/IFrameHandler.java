package com.lanlazo.misnap;

/**
 * Takes the camera's frames (added to the camera with addFrameHandler): each live preview frame
 * and the picture taken when the user asks for one.
 */
public interface IFrameHandler {
    /** A live preview frame (colorSpace an ImageFormat, NV21 from the camera). */
    void handlePreviewFrame(byte[] imageBytes, int width, int height, int colorSpace,
            int deviceOrientation, int cameraRotationDegrees);

    /** A picture the user asked for, as a JPEG. */
    void handleManuallyCapturedFrame(byte[] imageBytes, int width, int height,
            int deviceOrientation, int cameraRotationDegrees);
}
