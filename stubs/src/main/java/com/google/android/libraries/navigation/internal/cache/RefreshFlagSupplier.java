/*
 * Stand-in for the navigation SDK's supplier of cache.ResourceCache's pending-refresh flag: a new flag, set, that
 * the cache memoizes, so the first empty read schedules one reload from the store. It keeps the config it is
 * built with.
 */
package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.config.Config;
import com.google.common.base.Supplier;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RefreshFlagSupplier implements Supplier<AtomicBoolean> {
  public final Config config;

  public RefreshFlagSupplier(Config config) {
    this.config = config;
  }

  @Override
  public AtomicBoolean get() {
    return new AtomicBoolean(true);
  }
}
