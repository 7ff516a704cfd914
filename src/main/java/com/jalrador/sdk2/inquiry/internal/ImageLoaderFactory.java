/*
 * Supplies a coil3 ImageLoader as a Dagger Factory. Each get() reads a Context from
 * contextProvider and passes it to AppModule.provideImageLoader. checkNotNullFromProvides throws a
 * NullPointerException if the module returns null.
 */
package com.jalrador.sdk2.inquiry.internal;

import android.content.Context;

import coil3.ImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ImageLoaderFactory implements Factory {
  private final AppModule module;

  /**
   * This provider is read only inside get(), so the context is resolved on each request and not
   * when the factory is built.
   */
  private final Provider contextProvider;

  public ImageLoaderFactory(AppModule appModule, Provider contextProvider) {
    this.module = appModule;
    this.contextProvider = contextProvider;
  }

  public static ImageLoaderFactory create(AppModule appModule, Provider contextProvider) {
    return new ImageLoaderFactory(appModule, contextProvider);
  }

  public static ImageLoader provideImageLoader(AppModule appModule, Context context) {
    return Preconditions.checkNotNullFromProvides(appModule.provideImageLoader(context));
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(this.module, (Context) this.contextProvider.get());
  }
}
