/*
 * createWorker is the entry point: it resolves both providers at call time and passes them, after
 * the token, to newInstance, which calls the worker constructor. create is a static way to build
 * the factory itself. Because the providers are read on every call, each worker gets whatever the
 * bindings return at that moment.
 */
package com.jalrador.sdk2.inquiry.featureflag.network;

import dagger.internal.Provider;

import com.jalrador.sdk2.inquiry.featureflag.FeatureFlagApi;

/**
 * Combines a caller-supplied session token with the flag manager and the network service taken
 * from providers.
 */
public final class FeatureFlagWorkerFactory {
  /**
   * Read only inside createWorker, never in the constructor.
   */
  private final Provider<FeatureFlagApi> featureFlagManagerProvider;
  private final Provider<FeatureFlagNetworkService> featureFlagServiceProvider;

  public FeatureFlagWorkerFactory(
      Provider<FeatureFlagApi> featureFlagManagerProvider,
      Provider<FeatureFlagNetworkService> featureFlagServiceProvider
  ) {
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  public static FeatureFlagWorkerFactory create(
      Provider<FeatureFlagApi> featureFlagManagerProvider,
      Provider<FeatureFlagNetworkService> featureFlagServiceProvider
  ) {
    return new FeatureFlagWorkerFactory(featureFlagManagerProvider, featureFlagServiceProvider);
  }

  /**
   * Static assembly step that needs no factory; the argument order matches the FeatureFlagWorker
   * constructor, with the session token first.
   */
  public static FeatureFlagWorker newInstance(
      String sessionToken,
      FeatureFlagApi featureFlagManager,
      FeatureFlagNetworkService featureFlagService
  ) {
    return new FeatureFlagWorker(sessionToken, featureFlagManager, featureFlagService);
  }

  public FeatureFlagWorker createWorker(String sessionToken) {
    return newInstance(sessionToken, featureFlagManagerProvider.get(), featureFlagServiceProvider.get());
  }
}
