package com.jalrador.sdk2.inquiry.governmentid.live_hint;

import com.jalrador.sdk2.inquiry.governmentid.IdConfig;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

/**
 * Implements GovernmentIdHintWorker.WorkerFactory by delegating directly to
 * GovernmentIdHintWorkerFactory.
 */
public final class GovernmentIdHintWorkerCreatorModule implements GovernmentIdHintWorker.WorkerFactory {
  private final GovernmentIdHintWorkerFactory factory;

  /**
   * Initializes GovernmentIdHintWorkerCreatorModule.
   * @param factory an instance of GovernmentIdHintWorkerFactory
   */
  GovernmentIdHintWorkerCreatorModule(GovernmentIdHintWorkerFactory factory) {
    this.factory = factory;
  }

  /**
   * Creates a provider of GovernmentIdHintWorker.WorkerFactory.
   * @param factory an instance of GovernmentIdHintWorkerFactory to use for creation
   * @return a provider for a GovernmentIdHintWorker.WorkerFactory
   */
  public static Provider<GovernmentIdHintWorker.WorkerFactory> createProvider(GovernmentIdHintWorkerFactory factory) {
    return InstanceFactory.create(new GovernmentIdHintWorkerCreatorModule(factory));
  }

  @Override
  public GovernmentIdHintWorker create(IdConfig.Side side) {
    // Each call returns a new worker; none is reused across sides.
    return factory.createWorker(side);
  }
}
