/*
 * Adapts SubmitVerificationWorkerFactory to the worker's assisted-factory interface, so callers
 * pass only per-inquiry values.
 */
package com.jalrador.sdk2.inquiry.selfie.network;

import com.jalrador.sdk2.camera.CameraProperties;
import com.jalrador.sdk2.inquiry.selfie.SelfieInputData;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import java.util.List;

public final class SubmitVerificationWorkerFactoryImpl implements SubmitVerificationWorker.SubmitVerificationWorkerAssistedFactory {
  private final SubmitVerificationWorkerFactory delegateFactory;

  SubmitVerificationWorkerFactoryImpl(SubmitVerificationWorkerFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SubmitVerificationWorker create(String inquiryId, String sessionToken, String accountId,
      String deviceFingerprint, SelfieInputData inputData, String submitUrl,
      List externalRepos, String inquiryType, CameraProperties cameraProperties,
      long totalFileSize) {
    // Arguments are mapped by name, not by position, because the two signatures order accountId,
    // deviceFingerprint and inputData differently; keep that mapping if either changes.
    return delegateFactory.createWorker(inquiryId,sessionToken,inputData,externalRepos,accountId,deviceFingerprint,submitUrl,inquiryType,cameraProperties,totalFileSize);
  }

  /**
   * Wraps one adapter in an InstanceFactory, so every get() returns that same adapter.
   */
  public static Provider<SubmitVerificationWorker.SubmitVerificationWorkerAssistedFactory> create(
      SubmitVerificationWorkerFactory delegateFactory) {
    return InstanceFactory.create(new SubmitVerificationWorkerFactoryImpl(delegateFactory));
  }
}
