/*
 * Builds GovernmentIdHintWorker instances from a provider-supplied application context and
 * government-id feed plus a per-call id side. createWorker resolves both providers on every call
 * and hands them to newInstance, which calls the worker constructor with the context, then the
 * feed, then the side.
 */
package com.jalrador.sdk2.inquiry.governmentid.live_hint;

import android.content.Context;

import com.jalrador.sdk2.camera.GovernmentIdFeed;
import com.jalrador.sdk2.inquiry.governmentid.IdConfig;

import dagger.internal.Provider;

public final class GovernmentIdHintWorkerFactory {
  private final Provider<Context> contextProvider;
  private final Provider<GovernmentIdFeed> feedProvider;

  public GovernmentIdHintWorkerFactory(
      Provider<Context> contextProvider,
      Provider<GovernmentIdFeed> feedProvider
  ) {
    this.contextProvider = contextProvider;
    this.feedProvider = feedProvider;
  }

  public static GovernmentIdHintWorkerFactory create(
      Provider<Context> contextProvider,
      Provider<GovernmentIdFeed> feedProvider
  ) {
    return new GovernmentIdHintWorkerFactory(contextProvider, feedProvider);
  }

  /**
   * Static assembly step for callers that already hold all three values.
   */
  public static GovernmentIdHintWorker newInstance(
      Context applicationContext,
      GovernmentIdFeed governmentIdFeed,
      IdConfig.Side idSide
  ) {
    return new GovernmentIdHintWorker(applicationContext, governmentIdFeed, idSide);
  }

  public GovernmentIdHintWorker createWorker(IdConfig.Side idSide) {
    return newInstance(contextProvider.get(), feedProvider.get(), idSide);
  }
}
