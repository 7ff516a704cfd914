package com.google.android.libraries.navigation.internal.cache;

/** A task that registers a {@code BaseFragment3} callback for the cache on the store's data. */
public final class CacheRefreshTask implements Runnable {
  public final ResourceCache cache;

  /**
   * Keeps only the cache; the store and executor are read from it when the task runs.
   */
  public CacheRefreshTask(ResourceCache cache) {
    this.cache = cache;
  }

  @Override
  public final void run() {
    cache.store.load().addCallback(new BaseFragment3(cache), cache.executor);
  }
}
