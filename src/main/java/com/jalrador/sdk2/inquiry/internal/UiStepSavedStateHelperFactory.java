/*
 * Provides UiStepSavedStateHelper instances as a Dagger Factory. Each get() reads a Context from
 * contextProvider and builds a new helper through newInstance, so separate calls return separate
 * helpers.
 */
package com.jalrador.sdk2.inquiry.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UiStepSavedStateHelperFactory implements Factory {
  private final Provider contextProvider;

  public UiStepSavedStateHelperFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static UiStepSavedStateHelperFactory create(Provider contextProvider) {
    return new UiStepSavedStateHelperFactory(contextProvider);
  }

  public static UiStepSavedStateHelper newInstance(Context context) {
    return new UiStepSavedStateHelper(context);
  }

  @Override
  public UiStepSavedStateHelper get() {
    return newInstance((Context) this.contextProvider.get());
  }
}
