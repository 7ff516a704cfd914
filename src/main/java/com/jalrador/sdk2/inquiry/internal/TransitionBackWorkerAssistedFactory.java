/*
 * Adapts TransitionBackWorkerFactory to TransitionBackWorker.Factory. create forwards
 * sessionToken, inquiryId, fromStep and the session config unchanged and in the same order to
 * createWorker. The static create wraps a single adapter in an InstanceFactory, so its provider
 * returns that same adapter on every get().
 */
package com.jalrador.sdk2.inquiry.internal;

import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class TransitionBackWorkerAssistedFactory implements TransitionBackWorker.Factory {
  private final TransitionBackWorkerFactory factory;

  TransitionBackWorkerAssistedFactory(TransitionBackWorkerFactory transitionBackWorkerFactory) {
    this.factory = transitionBackWorkerFactory;
  }

  public static Provider create(TransitionBackWorkerFactory transitionBackWorkerFactory) {
    return InstanceFactory.create(new TransitionBackWorkerAssistedFactory(transitionBackWorkerFactory));
  }

  @Override
  public TransitionBackWorker create(String sessionToken, String inquiryId, String fromStep, InquirySessionConfig inquirySessionConfig) {
    return this.factory.createWorker(sessionToken, inquiryId, fromStep, inquirySessionConfig);
  }
}
