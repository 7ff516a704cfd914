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
  private final Provider<CameraRepository> dependencyProvider;
  private final Provider<FrameProcessor> analyzerProvider;

  public CameraControllerFactory(
      Provider<Context> contextProvider,
      Provider<CameraRepository> dependencyProvider,
      Provider<FrameProcessor> analyzerProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
    this.analyzerProvider = analyzerProvider;
  }

  public static CameraControllerFactory create(
      Provider<Context> contextProvider,
      Provider<CameraRepository> dependencyProvider,
      Provider<FrameProcessor> analyzerProvider
  ) {
    return new CameraControllerFactory(contextProvider, dependencyProvider, analyzerProvider);
  }

  /**
   * Builds a controller without touching any provider; argument order must match the
   * CameraController constructor.
   */
  public static CameraController newInstance(
      Context context,
      CameraRepository dependency,
      FrameProcessor analyzer,
      CameraSettings cameraSettings,
      Camera2PreviewView cameraPreview,
      ImageListener imageListener,
      VideoCaptureMethod videoCaptureMethod,
      CameraFeatureToggles cameraFeatureToggles,
      boolean enabled
  ) {
    return new CameraController(context, dependency, analyzer, cameraSettings, cameraPreview, imageListener, videoCaptureMethod, cameraFeatureToggles, enabled);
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
      boolean enabled
  ) {
    return newInstance(contextProvider.get(), dependencyProvider.get(), analyzerProvider.get(), cameraSettings, cameraPreview, imageListener, videoCaptureMethod, cameraFeatureToggles, enabled);
  }
}
