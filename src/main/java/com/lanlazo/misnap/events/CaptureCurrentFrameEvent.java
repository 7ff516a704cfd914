package com.lanlazo.misnap.events;

/**
 * Asks the camera to take the current frame as the picture (the capture button; posted on the
 * default EventBus), with the flag its sender gives (false from the capture button).
 */
public class CaptureCurrentFrameEvent {
    public final boolean autoCapture;

    public CaptureCurrentFrameEvent(boolean autoCapture) {
        this.autoCapture = autoCapture;
    }
}
