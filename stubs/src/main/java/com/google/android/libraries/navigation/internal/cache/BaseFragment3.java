/*
 * Stand-in for the navigation SDK's callback that cache.CacheRefreshTask registers on the store's data: once the
 * data is in, the cache is rebuilt from its provider; on a failure the cache keeps what it holds.
 */
package com.google.android.libraries.navigation.internal.cache;

import com.google.common.util.concurrent.FutureCallback;

public final class BaseFragment3 implements FutureCallback<Object> {
  private final ResourceCache cache;

  public BaseFragment3(ResourceCache cache) {
    this.cache = cache;
  }

  @Override
  public void onSuccess(Object data) {
    cache.refresh();
  }

  @Override
  public void onFailure(Throwable t) {
  }
}
