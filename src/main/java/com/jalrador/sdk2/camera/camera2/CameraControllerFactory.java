package com.jalrador.sdk2.camera.camera2;

import android.content.Context;

import files.FrameProcessor;

import com.jalrador.sdk2.camera.video.VideoCaptureMethod;

import dagger.internal.Provider;

import toggles.CameraFeatureToggles;

import repository.CameraRepository;

/**
 * Assisted factory: context, repository and frame processor come from providers, while per-camera
 * settings, views and callbacks come from the caller.
 */
public final class CameraControllerFactory {
  private final Provider<Context> contextProvider;
  private final Provider<CameraRepository> cameraRepositoryProvider;
  private final Provider<FrameProcessor> analyzerProvider;

  public CameraControllerFactory(
      Provider<Context> contextProvider,
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<FrameProcessor> analyzerProvider) {
    this.contextProvider = contextProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.analyzerProvider = analyzerProvider;
  }

  public static CameraControllerFactory create(
      Provider<Context> contextProvider,
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<FrameProcessor> analyzerProvider
  ) {
    return new CameraControllerFactory(contextProvider, cameraRepositoryProvider, analyzerProvider);
  }

  /**
   * Builds a controller without touching any provider; argument order must match the
   * CameraController constructor.
   */
  public static CameraController newInstance(
      Context context,
      CameraRepository cameraRepository,
      FrameProcessor analyzer,
      CameraSettings cameraSettings,
      Camera2PreviewView cameraPreview,
      ImageListener imageListener,
      VideoCaptureMethod videoCaptureMethod,
      CameraFeatureToggles cameraFeatureToggles,
      boolean isTakingPhotos
  ) {
    return new CameraController(context, cameraRepository, analyzer, cameraSettings, cameraPreview, imageListener, videoCaptureMethod, cameraFeatureToggles, isTakingPhotos);
  }

  /**
   * Reads all three providers on every call, so controllers share those instances only when the
   * providers are scoped.
   */
  public CameraController createController(
      CameraSettings cameraSettings,
      Camera2PreviewView cameraPreview,
      ImageListener imageListener,
      VideoCaptureMethod videoCaptureMethod,
      CameraFeatureToggles cameraFeatureToggles,
      boolean isTakingPhotos
  ) {
    return newInstance(contextProvider.get(), cameraRepositoryProvider.get(), analyzerProvider.get(), cameraSettings, cameraPreview, imageListener, videoCaptureMethod, cameraFeatureToggles, isTakingPhotos);
  }
}
