/*
 * Adapts ExchangeOneTimeCodeWorkerFactory to ExchangeOneTimeCodeWorker.AssistedFactory by
 * forwarding the one-time link code unchanged to createWorker. The static create wraps a single
 * adapter in an InstanceFactory, so its provider returns that same adapter on every get().
 */
package com.jalrador.sdk2.inquiry.internal;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class ExchangeOneTimeCodeWorkerAssistedFactory implements ExchangeOneTimeCodeWorker.AssistedFactory {
  private final ExchangeOneTimeCodeWorkerFactory factory;

  ExchangeOneTimeCodeWorkerAssistedFactory(ExchangeOneTimeCodeWorkerFactory exchangeOneTimeCodeWorkerFactory) {
    this.factory = exchangeOneTimeCodeWorkerFactory;
  }

  public static Provider create(ExchangeOneTimeCodeWorkerFactory exchangeOneTimeCodeWorkerFactory) {
    return InstanceFactory.create(new ExchangeOneTimeCodeWorkerAssistedFactory(exchangeOneTimeCodeWorkerFactory));
  }

  @Override
  public ExchangeOneTimeCodeWorker createWorker(String oneTimeLinkCode) {
    return this.factory.createWorker(oneTimeLinkCode);
  }
}
