package com.jalrador.sdk2.inquiry.governmentid.network;

import com.jalrador.sdk2.camera.CameraProperties;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SubmitVerificationWorkerAssistedFactory implements SubmitVerificationWorker.AssistedFactory {
  private final SubmitVerificationWorkerFactory factory;

  SubmitVerificationWorkerAssistedFactory(SubmitVerificationWorkerFactory submitVerificationWorkerFactory) {
    this.factory = submitVerificationWorkerFactory;
  }

  /**
   * InstanceFactory wraps one adapter, so the returned provider gives back that same adapter on
   * every get().
   */
  public static Provider create(SubmitVerificationWorkerFactory submitVerificationWorkerFactory) {
    return InstanceFactory.create(new SubmitVerificationWorkerAssistedFactory(submitVerificationWorkerFactory));
  }

  @Override
  public SubmitVerificationWorker createWorker(String sessionToken, String inquiryId, String fromStep, String fromComponent, GovernmentIdRequestArguments governmentIdRequestArguments, String webRtcObjectId, CameraProperties cameraProperties) {
    return this.factory.createWorker(sessionToken, inquiryId, fromStep, fromComponent, governmentIdRequestArguments, webRtcObjectId, cameraProperties);
  }
}
