package com.google.android.libraries.navigation.internal.provider;

import com.google.android.libraries.navigation.internal.ael.f_2;
import com.google.android.libraries.navigation.internal.source.ResourceSource;

/**
 * A factory for {@code ResourceProvider}.
 */
public final class ResourceProviderFactory implements f_2 {

  private final com.google.android.libraries.navigation.internal.aff.a_2 provider;

  public ResourceProviderFactory(
      com.google.android.libraries.navigation.internal.aff.a_2 provider) {

    this.provider = provider;
  }

  @Override
  public final Object a() {
    // Each call wraps a fresh value from the provider in a new ResourceProvider. A value that is
    // not a ResourceSource fails the cast.
    ResourceSource navigationProvider = (ResourceSource)
        this.provider.a();
    return new ResourceProvider(navigationProvider);
  }
}
