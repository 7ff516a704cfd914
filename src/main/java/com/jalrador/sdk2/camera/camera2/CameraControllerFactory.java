/*
 * Builds CameraController instances from three dependencies taken from Dagger providers (context,
 * camera repository, frame processor) plus six per-call arguments. create is a static way to build
 * the factory itself. createController resolves the providers at call time and delegates to
 * newInstance, which takes every value explicitly and calls the constructor. Nothing is resolved
 * from the providers until a controller is requested.
 */
package com.jalrador.sdk2.camera.camera2;

import android.content.Context;

import files.FrameProcessor;

import com.jalrador.sdk2.camera.video.VideoCaptureMethod;

import dagger.internal.Provider;

import toggles.CameraFeatureToggles;

import repository.CameraRepository;

public final class CameraControllerFactory {
  private final Provider<Context> contextProvider;
  private final Provider<CameraRepository> cameraRepositoryProvider;
  private final Provider<FrameProcessor> frameProcessorProvider;

  public CameraControllerFactory(
      Provider<Context> contextProvider,
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<FrameProcessor> frameProcessorProvider) {
    this.contextProvider = contextProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
    this.frameProcessorProvider = frameProcessorProvider;
  }

  public static CameraControllerFactory create(
      Provider<Context> contextProvider,
      Provider<CameraRepository> cameraRepositoryProvider,
      Provider<FrameProcessor> frameProcessorProvider
  ) {
    return new CameraControllerFactory(contextProvider, cameraRepositoryProvider, frameProcessorProvider);
  }

  /**
   * Static, so callers that already hold every dependency can build a controller without a
   * factory; arguments reach the constructor in the same order.
   */
  public static CameraController newInstance(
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
    return new CameraController(context, cameraRepository, frameProcessor, cameraSettings, cameraPreview, imageListener, videoCaptureMethod, cameraFeatureToggles, isTakingPhotos);
  }

  public CameraController createController(
      CameraSettings cameraSettings,
      Camera2PreviewView cameraPreview,
      ImageListener imageListener,
      VideoCaptureMethod videoCaptureMethod,
      CameraFeatureToggles cameraFeatureToggles,
      boolean isTakingPhotos
  ) {
    // Each call invokes get() on all three providers, so whether the controller receives shared or
    // new objects depends on how those providers are bound.
    return newInstance(contextProvider.get(), cameraRepositoryProvider.get(), frameProcessorProvider.get(), cameraSettings, cameraPreview, imageListener, videoCaptureMethod, cameraFeatureToggles, isTakingPhotos);
  }
}
