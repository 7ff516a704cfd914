/*
 * Builds GovernmentIdAnalyzeWorker instances from three provider-supplied dependencies
 * (application context, government-id feed, frame processor) plus a per-call id side and id class
 * key. createWorker resolves the providers on each call and hands everything to newInstance.
 * newInstance calls the worker constructor with the injected values first and the per-call values
 * last.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import android.content.Context;

import files.FrameProcessor;

import com.jalrador.sdk2.camera.GovernmentIdFeed;

import dagger.internal.Provider;

public final class GovernmentIdAnalyzeWorkerFactory {
  private final Provider<Context> contextProvider;
  private final Provider<GovernmentIdFeed> feedProvider;
  /**
   * Supplies the FrameProcessor that becomes the worker's third constructor argument.
   */
  private final Provider<FrameProcessor> sdkFilesManagerProvider;

  public GovernmentIdAnalyzeWorkerFactory(
      Provider<Context> contextProvider,
      Provider<GovernmentIdFeed> feedProvider,
      Provider<FrameProcessor> sdkFilesManagerProvider
  ) {
    this.contextProvider = contextProvider;
    this.feedProvider = feedProvider;
    this.sdkFilesManagerProvider = sdkFilesManagerProvider;
  }

  public static GovernmentIdAnalyzeWorkerFactory create(
      Provider<Context> contextProvider,
      Provider<GovernmentIdFeed> feedProvider,
      Provider<FrameProcessor> sdkFilesManagerProvider
  ) {
    return new GovernmentIdAnalyzeWorkerFactory(contextProvider, feedProvider, sdkFilesManagerProvider);
  }

  /**
   * Static assembly step that uses no providers, so callers holding all five values can build a
   * worker directly.
   */
  public static GovernmentIdAnalyzeWorker newInstance(
      Context applicationContext,
      GovernmentIdFeed governmentIdFeed,
      FrameProcessor sdkFilesManager,
      IdConfig.Side idSide,
      String idClassKey
  ) {
    return new GovernmentIdAnalyzeWorker(applicationContext, governmentIdFeed, sdkFilesManager, idSide, idClassKey);
  }

  public GovernmentIdAnalyzeWorker createWorker(IdConfig.Side idSide, String idClassKey) {
    return newInstance(contextProvider.get(), feedProvider.get(), sdkFilesManagerProvider.get(), idSide, idClassKey);
  }
}
