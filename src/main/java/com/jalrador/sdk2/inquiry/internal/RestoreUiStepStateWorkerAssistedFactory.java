/*
 * Adapts RestoreUiStepStateWorkerFactory to RestoreUiStepStateWorker.AssistedFactory. createWorker
 * forwards its three String arguments unchanged and in order. The static create wraps one adapter
 * in an InstanceFactory, so its provider returns that same adapter every time.
 */
package com.jalrador.sdk2.inquiry.internal;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class RestoreUiStepStateWorkerAssistedFactory implements RestoreUiStepStateWorker.AssistedFactory {
  private final RestoreUiStepStateWorkerFactory factory;

  RestoreUiStepStateWorkerAssistedFactory(RestoreUiStepStateWorkerFactory restoreUiStepStateWorkerFactory) {
    this.factory = restoreUiStepStateWorkerFactory;
  }

  public static Provider create(RestoreUiStepStateWorkerFactory restoreUiStepStateWorkerFactory) {
    return InstanceFactory.create(new RestoreUiStepStateWorkerAssistedFactory(restoreUiStepStateWorkerFactory));
  }

  @Override
  public RestoreUiStepStateWorker createWorker(String str, String str2, String str3) {
    return this.factory.createWorker(str, str2, str3);
  }
}
