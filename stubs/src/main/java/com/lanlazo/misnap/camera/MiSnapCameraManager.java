/*
 * Stand-in for the capture library's camera manager (not served): opens the lens the capture asks for on the phone's
 * camera stand-in (stubs/camera/CameraFrames; none when the phone has no such lens) and gives the preview surface
 * (the stand-in draws nothing on it).
 */
package com.lanlazo.misnap.camera;

import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.camera.core.CameraSelector;

import stubs.camera.CameraFrames;

public class MiSnapCameraManager {
    private final MiSnapCamera camera;
    private final SurfaceView surfaceView;

    public MiSnapCameraManager(Context context, boolean frontCamera) {
        int lensFacing = frontCamera ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
        camera = CameraFrames.scene(lensFacing) == null ? null : new MiSnapCamera(context, lensFacing, frontCamera);
        surfaceView = new SurfaceView(context);
    }

    /** The opened camera, or null when the phone has no such lens. */
    public MiSnapCamera getMiSnapCamera() {
        return camera;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void startPreview() {
        if (camera != null) {
            camera.startPreview();
        }
    }

    public void takePicture() {
        if (camera != null) {
            camera.takePicture();
        }
    }

    /** Stops the camera and takes the preview surface off the screen. */
    public void release() {
        if (camera != null) {
            camera.release();
        }
        if (surfaceView.getParent() instanceof ViewGroup) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
    }
}
