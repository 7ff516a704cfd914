package com.jalrador.sdk2.inquiry.governmentid.network;

import com.jalrador.sdk2.camera.CameraProperties;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Adapter that exposes SubmitVerificationWorkerFactory through the AssistedFactory interface that
 * callers use.
 */
public final class SubmitVerificationWorkerAssistedFactory implements SubmitVerificationWorker.AssistedFactory {
  private final SubmitVerificationWorkerFactory factory;

  SubmitVerificationWorkerAssistedFactory(SubmitVerificationWorkerFactory submitVerificationWorkerFactory) {
    this.factory = submitVerificationWorkerFactory;
  }

  /**
   * InstanceFactory holds this one adapter, so every get() on the returned provider yields the
   * same instance.
   */
  public static Provider create(SubmitVerificationWorkerFactory submitVerificationWorkerFactory) {
    return InstanceFactory.create(new SubmitVerificationWorkerAssistedFactory(submitVerificationWorkerFactory));
  }

  @Override
  public SubmitVerificationWorker createWorker(String str, String str2, String str3, String str4, GovernmentIdRequestArguments governmentIdRequestArguments, String str5, CameraProperties cameraProperties) {
    return this.factory.createWorker(str, str2, str3, str4, governmentIdRequestArguments, str5, cameraProperties);
  }
}
