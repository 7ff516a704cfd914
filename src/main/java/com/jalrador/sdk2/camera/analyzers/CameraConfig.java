/*
 * Empty marker interface; implementers take on no required methods.
 */
package com.jalrador.sdk2.camera.analyzers;

public interface CameraConfig {
}
