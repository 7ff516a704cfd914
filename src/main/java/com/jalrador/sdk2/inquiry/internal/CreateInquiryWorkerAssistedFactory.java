/*
 * Adapts CreateInquiryWorkerFactory to CreateInquiryWorker.Factory. create forwards the
 * InquiryAttributes unchanged to createWorker, which adds the injected helper. The static create
 * wraps a single adapter in an InstanceFactory, so its provider yields that same adapter each
 * time.
 */
package com.jalrador.sdk2.inquiry.internal;

import com.jalrador.sdk2.inquiry.internal.network.InquiryAttributes;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CreateInquiryWorkerAssistedFactory implements CreateInquiryWorker.Factory {
  private final CreateInquiryWorkerFactory factory;

  CreateInquiryWorkerAssistedFactory(CreateInquiryWorkerFactory createInquiryWorkerFactory) {
    this.factory = createInquiryWorkerFactory;
  }

  public static Provider create(CreateInquiryWorkerFactory createInquiryWorkerFactory) {
    return InstanceFactory.create(new CreateInquiryWorkerAssistedFactory(createInquiryWorkerFactory));
  }

  @Override
  public CreateInquiryWorker create(InquiryAttributes inquiryAttributes) {
    return this.factory.createWorker(inquiryAttributes);
  }
}
