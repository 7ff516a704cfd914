package com.lanlazo.misnap.events;

/**
 * The size the camera preview was scaled to on the screen (a sticky event on the default
 * EventBus), so that overlays can match it.
 */
public class ScaledPreviewSizeStickyEvent {
    public final int width;
    public final int height;

    public ScaledPreviewSizeStickyEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
