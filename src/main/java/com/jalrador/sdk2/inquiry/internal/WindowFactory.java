/*
 * Supplies an android Window as a Dagger Factory. Each get() calls AppModule.provideWindow again,
 * and checkNotNullFromProvides throws a NullPointerException if the module returns null.
 */
package com.jalrador.sdk2.inquiry.internal;

import android.view.Window;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WindowFactory implements Factory {
  private final AppModule module;

  public WindowFactory(AppModule appModule) {
    this.module = appModule;
  }

  public static WindowFactory create(AppModule appModule) {
    return new WindowFactory(appModule);
  }

  public static Window provideWindow(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.provideWindow());
  }

  @Override
  public Window get() {
    return provideWindow(this.module);
  }
}
