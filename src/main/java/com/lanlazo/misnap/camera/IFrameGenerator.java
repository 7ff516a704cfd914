/*
 * Camera-like contract that FrameLoader fulfils without hardware. Callers open it, set a preview
 * display and callback, and start and stop the frame loop. It also reports parameters and
 * requirements and takes pictures through callbacks, while isReady reports whether opening
 * succeeded.
 */
package com.lanlazo.misnap.camera;

import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Detail implementation should be like android Camera class
 */
public interface IFrameGenerator {
    public void autoFocus(AutoFocusCallback callback);

    public void cancelAutoFocus();

    public ICameraRequirements getCameraRequirements();

    public int getCurrentOpenedCameraId();

    public CameraParametersWrapper getParameters();

    public boolean isReady();

    public void openCameraInstance() throws Exception;

    public void release();

    public void setDisplayOrientation(int degrees);

    public void setParameters(CameraParametersWrapper params);

    public void setPreviewCallback(PreviewCallback callback);

    public void setPreviewDisplay(SurfaceHolder surfaceHolder) throws IOException;

    public void startPreview();

    public void stopPreview();

    public void takePicture(PictureCallback callback);
}
