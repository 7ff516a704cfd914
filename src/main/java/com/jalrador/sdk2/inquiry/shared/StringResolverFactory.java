/*
 * Dagger factory producing a StringResolver by passing a ResourceSource from its provider to
 * UiModule.stringResolver.
 */
package com.jalrador.sdk2.inquiry.shared;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class StringResolverFactory implements Factory<StringResolver> {
  private final UiModule module;

  private final Provider<ResourceSource> sourceProvider;

  public StringResolverFactory(UiModule module, Provider<ResourceSource> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public StringResolver get() {
    // The source is fetched on each get(), so each resolver is built from whatever instance the
    // provider supplies at that time.
    return provideStringResolver(module, sourceProvider.get());
  }

  public static StringResolverFactory create(UiModule module,
      Provider<ResourceSource> sourceProvider) {
    return new StringResolverFactory(module, sourceProvider);
  }

  public static StringResolver provideStringResolver(UiModule instance, ResourceSource source) {
    // Throws rather than returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.stringResolver(source));
  }
}
