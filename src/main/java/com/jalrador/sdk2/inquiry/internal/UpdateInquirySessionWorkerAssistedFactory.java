/*
 * Adapts UpdateInquirySessionWorkerFactory to UpdateInquirySessionWorker.AssistedFactory.
 * createWorker forwards sessionToken, inquiryId and the session config unchanged and in the same
 * order. The static create wraps a single adapter in an InstanceFactory, so its provider returns
 * that same adapter on every get().
 */
package com.jalrador.sdk2.inquiry.internal;

import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class UpdateInquirySessionWorkerAssistedFactory implements UpdateInquirySessionWorker.AssistedFactory {
  private final UpdateInquirySessionWorkerFactory factory;

  UpdateInquirySessionWorkerAssistedFactory(UpdateInquirySessionWorkerFactory updateInquirySessionWorkerFactory) {
    this.factory = updateInquirySessionWorkerFactory;
  }

  public static Provider create(UpdateInquirySessionWorkerFactory updateInquirySessionWorkerFactory) {
    return InstanceFactory.create(new UpdateInquirySessionWorkerAssistedFactory(updateInquirySessionWorkerFactory));
  }

  @Override
  public UpdateInquirySessionWorker createWorker(String sessionToken, String inquiryId, InquirySessionConfig inquirySessionConfig) {
    return this.factory.createWorker(sessionToken, inquiryId, inquirySessionConfig);
  }
}
