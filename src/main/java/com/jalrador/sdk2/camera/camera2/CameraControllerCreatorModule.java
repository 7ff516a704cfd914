/*
 * Adapts CameraControllerFactory to the CameraController.CameraControllerCreator interface, so
 * code that holds only a creator can still build controllers. createProvider wraps one adapter in
 * a Dagger InstanceFactory, so that provider always hands back the same adapter. Each create call
 * still yields a new controller, built from dependencies the factory pulls from its providers.
 */
package com.jalrador.sdk2.camera.camera2;

import com.jalrador.sdk2.camera.video.VideoCaptureMethod;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import toggles.CameraFeatureToggles;

public final class CameraControllerCreatorModule implements CameraController.CameraControllerCreator {
  private final CameraControllerFactory factory;

  CameraControllerCreatorModule(CameraControllerFactory factory) {
    this.factory = factory;
  }

  public static Provider<CameraController.CameraControllerCreator> createProvider(CameraControllerFactory factory) {
    return InstanceFactory.create(new CameraControllerCreatorModule(factory));
  }

  /**
   * All six arguments are forwarded in their original order, and the factory adds the context,
   * repository and frame processor.
   */
  @Override
  public CameraController create(
      CameraSettings cameraSettings,
      Camera2PreviewView cameraPreview,
      ImageListener imageListener,
      VideoCaptureMethod videoCaptureMethod,
      CameraFeatureToggles cameraFeatureToggles,
      boolean isTakingPhotos
  ) {
    // isTakingPhotos is passed through unchanged.
    return factory.createController(
        cameraSettings,
        cameraPreview,
        imageListener,
        videoCaptureMethod,
        cameraFeatureToggles,
        isTakingPhotos
    );
  }
}
