package com.jalrador.sdk2.camera.camera2;

/**
 * The settings one camera2 controller is made with; its factory and creator only hand it on, no
 * file reads a member of it.
 */
public final class CameraSettings {
}
