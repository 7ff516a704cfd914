/*
 * Adapts TransitionWorkerFactory to TransitionWorker.AssistedFactory. createWorker forwards the
 * token, inquiry id, session config and TransitionData unchanged and in the same order. The static
 * create wraps one adapter in an InstanceFactory, so its provider returns that same adapter on
 * every get().
 */
package com.jalrador.sdk2.inquiry.internal;

import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class TransitionWorkerAssistedFactory implements TransitionWorker.AssistedFactory {
  private final TransitionWorkerFactory factory;

  TransitionWorkerAssistedFactory(TransitionWorkerFactory transitionWorkerFactory) {
    this.factory = transitionWorkerFactory;
  }

  public static Provider create(TransitionWorkerFactory transitionWorkerFactory) {
    return InstanceFactory.create(new TransitionWorkerAssistedFactory(transitionWorkerFactory));
  }

  @Override
  public TransitionWorker createWorker(String sessionToken, String inquiryId, InquirySessionConfig inquirySessionConfig, TransitionWorker.TransitionData transitionData) {
    return this.factory.createWorker(sessionToken, inquiryId, inquirySessionConfig, transitionData);
  }
}
