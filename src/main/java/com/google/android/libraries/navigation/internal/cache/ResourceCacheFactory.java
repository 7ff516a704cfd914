/*
 * Builds a new ResourceCache on every call to a(), assembling its five inputs from the injected
 * fields. The provider, resource configuration and store come from calling a() on their fields and
 * casting the result, while the Config and executor come from the factories held by the other two
 * fields. No instance is kept, so each call yields a cache with its own empty resource maps.
 */
package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.ael.f_2;
import com.google.android.libraries.navigation.internal.config.Config;
import com.google.android.libraries.navigation.internal.config.ConfigFactory;
import com.google.android.libraries.navigation.internal.defaults.ResourceConfig;
import com.google.android.libraries.navigation.internal.executor.ExecutorFactory;
import com.google.android.libraries.navigation.internal.provider.ResourceProvider;
import com.google.android.libraries.navigation.internal.store.LocalStore;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * A factory for {@code ResourceCache}.
 */
public final class ResourceCacheFactory implements f_2 {

  /**
   * Whatever a() returns here is cast to ResourceProvider, so any other type fails with
   * ClassCastException.
   */
  private final com.google.android.libraries.navigation.internal.aff.a_2 resourceProvider;

  private final com.google.android.libraries.navigation.internal.aff.a_2 configProvider;

  /**
   * Unlike the first two fields, this one and moduleProvider are cast to ConfigFactory and
   * ExecutorFactory themselves, so they must hold those factory types.
   */
  private final com.google.android.libraries.navigation.internal.aff.a_2 settingsFactory;

  private final com.google.android.libraries.navigation.internal.aff.a_2 storeProvider;

  private final com.google.android.libraries.navigation.internal.aff.a_2 moduleProvider;

  public ResourceCacheFactory(
      com.google.android.libraries.navigation.internal.aff.a_2 resourceProvider,
      com.google.android.libraries.navigation.internal.aff.a_2 configProvider,
      com.google.android.libraries.navigation.internal.aff.a_2 settingsFactory,
      com.google.android.libraries.navigation.internal.aff.a_2 storeProvider,
      com.google.android.libraries.navigation.internal.aff.a_2 moduleProvider) {

    this.resourceProvider = resourceProvider;
    this.configProvider = configProvider;
    this.settingsFactory = settingsFactory;
    this.storeProvider = storeProvider;
    this.moduleProvider = moduleProvider;
  }

  @Override
  public final Object a() {
    ResourceProvider resourceProvider = (ResourceProvider)
        this.resourceProvider.a();
    ResourceConfig configProvider = (ResourceConfig)
        this.configProvider.a();
    Config config = ((ConfigFactory) this.settingsFactory).a();
    LocalStore store = (LocalStore)
        this.storeProvider.a();
    ListeningExecutorService executor = ((ExecutorFactory)
        this.moduleProvider).a();
    // ResourceCache hands the Config to a memoized RefreshFlagSupplier, so that supplier is
    // evaluated at most once per cache.
    return new ResourceCache(resourceProvider, configProvider, config, store, executor);
  }
}
