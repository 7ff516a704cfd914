package com.jalrador.sdk2.inquiry.featureflag.network;

import dagger.internal.Provider;

import com.jalrador.sdk2.inquiry.featureflag.FeatureFlagApi;

/**
 * Combines a caller-supplied inquiry id with the API client and the flag store taken from
 * providers.
 */
public final class FeatureFlagWorkerFactory {
  private final Provider<FeatureFlagApi> clientProvider;
  private final Provider<FeatureFlagNetworkService> storeProvider;

  public FeatureFlagWorkerFactory(
      Provider<FeatureFlagApi> clientProvider,
      Provider<FeatureFlagNetworkService> storeProvider
  ) {
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
  }

  public static FeatureFlagWorkerFactory create(
      Provider<FeatureFlagApi> clientProvider,
      Provider<FeatureFlagNetworkService> storeProvider
  ) {
    return new FeatureFlagWorkerFactory(clientProvider, storeProvider);
  }

  public static FeatureFlagWorker newInstance(
      String inquiryId,
      FeatureFlagApi client,
      FeatureFlagNetworkService store
  ) {
    return new FeatureFlagWorker(inquiryId, client, store);
  }

  /**
   * Reads both providers on every call, so each worker gets whatever instances their scope yields.
   */
  public FeatureFlagWorker createWorker(String inquiryId) {
    return newInstance(inquiryId, clientProvider.get(), storeProvider.get());
  }
}
