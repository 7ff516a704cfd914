/*
 * Adapts FeatureFlagWorkerFactory to the FeatureFlagWorker.FeatureFlagWorkerCreator interface;
 * createProvider wraps one adapter, so the provider always returns that same instance.
 */
package com.jalrador.sdk2.inquiry.featureflag.network;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class FeatureFlagWorkerCreatorModule implements FeatureFlagWorker.FeatureFlagWorkerCreator {
  private final FeatureFlagWorkerFactory factory;

  FeatureFlagWorkerCreatorModule(FeatureFlagWorkerFactory factory) {
    this.factory = factory;
  }

  public static Provider<FeatureFlagWorker.FeatureFlagWorkerCreator> createProvider(FeatureFlagWorkerFactory factory) {
    return InstanceFactory.create(new FeatureFlagWorkerCreatorModule(factory));
  }

  /**
   * The session token is forwarded unchanged, and the factory supplies the flag API and the
   * network service.
   */
  @Override
  public FeatureFlagWorker create(String sessionToken) {
    return factory.createWorker(sessionToken);
  }
}
