/*
 * Adapts CreateInquirySessionWorkerFactory to CreateInquirySessionWorker.Factory.
 * create(inquiryId) forwards the id unchanged to createWorker, which adds the injected
 * InquiryApiHelper. The static create wraps one adapter in an InstanceFactory, so its provider
 * yields that same adapter on every get().
 */
package com.jalrador.sdk2.inquiry.internal;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CreateInquirySessionWorkerAssistedFactory implements CreateInquirySessionWorker.Factory {
  private final CreateInquirySessionWorkerFactory factory;

  CreateInquirySessionWorkerAssistedFactory(CreateInquirySessionWorkerFactory createInquirySessionWorkerFactory) {
    this.factory = createInquirySessionWorkerFactory;
  }

  public static Provider create(CreateInquirySessionWorkerFactory createInquirySessionWorkerFactory) {
    return InstanceFactory.create(new CreateInquirySessionWorkerAssistedFactory(createInquirySessionWorkerFactory));
  }

  @Override
  public CreateInquirySessionWorker create(String inquiryId) {
    return this.factory.createWorker(inquiryId);
  }
}
