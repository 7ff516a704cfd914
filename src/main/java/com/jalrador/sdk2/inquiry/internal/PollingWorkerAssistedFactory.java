/*
 * Adapts PollingWorkerFactory to PollingWorker.AssistedFactory. createWorker forwards the token,
 * inquiry id, polling mode, session config and spinner flag unchanged to the factory. The static
 * create wraps one adapter in an InstanceFactory, so its provider hands back that same adapter
 * each time.
 */
package com.jalrador.sdk2.inquiry.internal;

import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class PollingWorkerAssistedFactory implements PollingWorker.AssistedFactory {
  private final PollingWorkerFactory factory;

  PollingWorkerAssistedFactory(PollingWorkerFactory pollingWorkerFactory) {
    this.factory = pollingWorkerFactory;
  }

  public static Provider create(PollingWorkerFactory pollingWorkerFactory) {
    return InstanceFactory.create(new PollingWorkerAssistedFactory(pollingWorkerFactory));
  }

  @Override
  public PollingWorker createWorker(String sessionToken, String inquiryId, PollingMode pollingMode, InquirySessionConfig inquirySessionConfig, boolean useBasicSpinner) {
    return this.factory.createWorker(sessionToken, inquiryId, pollingMode, inquirySessionConfig, useBasicSpinner);
  }
}
