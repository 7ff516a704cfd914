package com.jalrador.sdk2.camera.camera2;

import android.content.Context;

import com.jalrador.sdk2.camera.video.VideoCaptureMethod;

import files.FrameProcessor;
import repository.CameraRepository;
import toggles.CameraFeatureToggles;

/**
 * The camera2 controller: one camera with its settings, the view it previews on and the listener
 * its frames go to. Written from its factory and creator, which only construct it; no file calls
 * a member of it.
 */
public final class CameraController extends CameraBase {
  private final Context context;
  private final CameraRepository cameraRepository;
  private final FrameProcessor frameProcessor;
  private final CameraSettings cameraSettings;
  private final Camera2PreviewView cameraPreview;
  private final ImageListener imageListener;
  private final VideoCaptureMethod videoCaptureMethod;
  private final CameraFeatureToggles cameraFeatureToggles;
  private final boolean isTakingPhotos;

  public CameraController(
      Context context,
      CameraRepository cameraRepository,
      FrameProcessor frameProcessor,
      CameraSettings cameraSettings,
      Camera2PreviewView cameraPreview,
      ImageListener imageListener,
      VideoCaptureMethod videoCaptureMethod,
      CameraFeatureToggles cameraFeatureToggles,
      boolean isTakingPhotos
  ) {
    this.context = context;
    this.cameraRepository = cameraRepository;
    this.frameProcessor = frameProcessor;
    this.cameraSettings = cameraSettings;
    this.cameraPreview = cameraPreview;
    this.imageListener = imageListener;
    this.videoCaptureMethod = videoCaptureMethod;
    this.cameraFeatureToggles = cameraFeatureToggles;
    this.isTakingPhotos = isTakingPhotos;
  }

  /** Makes a controller from the per-camera parts; the other parts come from the creator's side. */
  public interface CameraControllerCreator {
    CameraController create(
        CameraSettings cameraSettings,
        Camera2PreviewView cameraPreview,
        ImageListener imageListener,
        VideoCaptureMethod videoCaptureMethod,
        CameraFeatureToggles cameraFeatureToggles,
        boolean isTakingPhotos
    );
  }
}
