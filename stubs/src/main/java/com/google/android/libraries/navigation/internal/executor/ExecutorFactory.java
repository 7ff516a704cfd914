/*
 * Stand-in for the navigation SDK's Dagger factory of its background executor (cache.ResourceCacheFactory reads
 * it): each call builds a new single-thread executor.
 */
package com.google.android.libraries.navigation.internal.executor;

import com.google.android.libraries.navigation.internal.ael.f_2;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

public final class ExecutorFactory implements f_2 {
  @Override
  public ListeningExecutorService a() {
    return MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
  }
}
