/*
 * Dagger factory that produces a GovernmentIdCameraScreenViewFactory from a government-id feed and
 * a camera preview. Each get() resolves both providers and passes the results to newInstance,
 * which calls the constructor, so every get() call creates a new view factory.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import com.jalrador.sdk2.camera.CameraPreview;
import com.jalrador.sdk2.camera.GovernmentIdFeed;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GovernmentIdCameraScreenViewProvider implements Factory<GovernmentIdCameraScreenViewFactory> {
  private final Provider<GovernmentIdFeed> feedProvider;
  private final Provider<CameraPreview> previewProvider;

  public GovernmentIdCameraScreenViewProvider(
      Provider<GovernmentIdFeed> feedProvider,
      Provider<CameraPreview> previewProvider) {
    this.feedProvider = feedProvider;
    this.previewProvider = previewProvider;
  }

  public static GovernmentIdCameraScreenViewProvider create(
      Provider<GovernmentIdFeed> feedProvider,
      Provider<CameraPreview> previewProvider) {
    return new GovernmentIdCameraScreenViewProvider(feedProvider, previewProvider);
  }

  /**
   * Static path for callers that already hold the feed and the preview.
   */
  public static GovernmentIdCameraScreenViewFactory newInstance(GovernmentIdFeed feed,
      CameraPreview preview) {
    return new GovernmentIdCameraScreenViewFactory(feed, preview);
  }

  @Override
  public GovernmentIdCameraScreenViewFactory get() {
    return newInstance(feedProvider.get(), previewProvider.get());
  }
}
