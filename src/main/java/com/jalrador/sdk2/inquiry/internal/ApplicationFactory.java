/*
 * Supplies the Application as a Dagger Factory. Each get() calls AppModule.provideApplication
 * again, and checkNotNullFromProvides throws a NullPointerException if the module returns null
 * instead of handing null on.
 */
package com.jalrador.sdk2.inquiry.internal;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationFactory implements Factory {
  private final AppModule module;

  public ApplicationFactory(AppModule appModule) {
    this.module = appModule;
  }

  public static Application provideApplication(AppModule appModule) {
    return Preconditions.checkNotNullFromProvides(appModule.provideApplication());
  }

  public static ApplicationFactory create(AppModule appModule) {
    return new ApplicationFactory(appModule);
  }

  @Override
  public Application get() {
    return provideApplication(this.module);
  }
}
