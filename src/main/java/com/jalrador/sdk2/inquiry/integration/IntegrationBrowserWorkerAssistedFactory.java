package com.jalrador.sdk2.inquiry.integration;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class IntegrationBrowserWorkerAssistedFactory implements IntegrationBrowserWorker.Factory {
  private final IntegrationBrowserWorkerFactory factory;

  IntegrationBrowserWorkerAssistedFactory(IntegrationBrowserWorkerFactory integrationBrowserWorkerFactory) {
    this.factory = integrationBrowserWorkerFactory;
  }

  /**
   * The returned provider always hands back this single adapter. create forwards both
   * arguments unchanged and in the same order.
   */
  public static Provider create(IntegrationBrowserWorkerFactory integrationBrowserWorkerFactory) {
    return InstanceFactory.create(new IntegrationBrowserWorkerAssistedFactory(integrationBrowserWorkerFactory));
  }

  @Override
  public IntegrationBrowserWorker create(String url, boolean useAuthTab) {
    return this.factory.createWorker(url, useAuthTab);
  }
}
