/*
 * Builds RestoreUiStepStateWorker instances from three caller Strings and a UiStepSavedStateHelper
 * read from helperProvider on each createWorker call.
 */
package com.jalrador.sdk2.inquiry.internal;

import dagger.internal.Provider;

public final class RestoreUiStepStateWorkerFactory {
  private final Provider helperProvider;

  public RestoreUiStepStateWorkerFactory(Provider helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static RestoreUiStepStateWorkerFactory create(Provider helperProvider) {
    return new RestoreUiStepStateWorkerFactory(helperProvider);
  }

  /**
   * The helper goes first and the three Strings after it, in the order received. Because they
   * share a type, only their position tells them apart.
   */
  public static RestoreUiStepStateWorker newInstance(UiStepSavedStateHelper uiStepSavedStateHelper, String str, String str2, String str3) {
    return new RestoreUiStepStateWorker(uiStepSavedStateHelper, str, str2, str3);
  }

  public RestoreUiStepStateWorker createWorker(String str, String str2, String str3) {
    return newInstance((UiStepSavedStateHelper) this.helperProvider.get(), str, str2, str3);
  }
}
