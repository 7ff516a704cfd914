/*
 * Adapts GovernmentIdAnalyzeWorkerFactory to the GovernmentIdAnalyzeWorkerCreator interface.
 * createProvider wraps a single adapter, so every provider lookup returns that adapter, while each
 * create call builds a new worker.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class GovernmentIdAnalyzeWorkerCreatorModule implements GovernmentIdAnalyzeWorker.GovernmentIdAnalyzeWorkerCreator {
  private final GovernmentIdAnalyzeWorkerFactory factory;

  GovernmentIdAnalyzeWorkerCreatorModule(GovernmentIdAnalyzeWorkerFactory factory) {
    this.factory = factory;
  }

  public static Provider<GovernmentIdAnalyzeWorker.GovernmentIdAnalyzeWorkerCreator> createProvider(GovernmentIdAnalyzeWorkerFactory factory) {
    return InstanceFactory.create(new GovernmentIdAnalyzeWorkerCreatorModule(factory));
  }

  /**
   * The side and the id class key pass straight through, in order, to createWorker.
   */
  @Override
  public GovernmentIdAnalyzeWorker create(IdConfig.Side side, String idClassKey) {
    return factory.createWorker(side, idClassKey);
  }
}
