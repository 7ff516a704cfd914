/*
 * Supplies a Context as a Dagger Factory. Each get() asks AppModule.provideContext again, and
 * checkNotNullFromProvides throws a NullPointerException when the module returns null.
 */
package com.jalrador.sdk2.inquiry.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory {
  private final AppModule module;

  public ContextFactory(AppModule appModule) {
    this.module = appModule;
  }

  public static Context provideContext(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.provideContext());
  }

  public static ContextFactory create(AppModule appModule) {
    return new ContextFactory(appModule);
  }

  @Override
  public Context get() {
    return provideContext(this.module);
  }
}
