/*
 * Dagger factory that supplies the set built by GovernmentIdModule.createSet() and rejects a null
 * result through checkNotNullFromProvides. One shared factory instance is created lazily through a
 * holder class.
 */
package com.jalrador.sdk2.inquiry.governmentid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class GovernmentIdSetFactory implements Factory<Set<?>> {
  public static GovernmentIdSetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<?> provideSet() {
    return Preconditions.checkNotNullFromProvides(GovernmentIdModule.createSet());
  }

  @Override
  public Set<?> get() {
    return provideSet();
  }

  /**
   * Initialized on the first create() call, which gives a lazily built singleton.
   */
  private static abstract class InstanceHolder {
    static final GovernmentIdSetFactory INSTANCE = new GovernmentIdSetFactory();
  }
}
