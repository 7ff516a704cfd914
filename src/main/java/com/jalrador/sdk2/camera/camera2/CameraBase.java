/*
 * Empty abstract base type that declares no state or behavior of its own.
 */
package com.jalrador.sdk2.camera.camera2;

public abstract class CameraBase {
}
