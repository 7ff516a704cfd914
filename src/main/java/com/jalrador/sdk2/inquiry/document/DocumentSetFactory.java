/*
 * Dagger factory that supplies the set returned by DocumentRunners.getRunners(), and fails through
 * checkNotNullFromProvides if that set is null. One shared factory instance is created lazily
 * through a holder class.
 */
package com.jalrador.sdk2.inquiry.document;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class DocumentSetFactory implements Factory<Set<?>> {
  public static DocumentSetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Set<?> provideDocumentSet() {
    return Preconditions.checkNotNullFromProvides(DocumentRunners.getRunners());
  }

  @Override
  public Set<?> get() {
    return provideDocumentSet();
  }

  /**
   * The holder is initialized only when create() first touches it, and JVM class initialization
   * makes that one-time setup thread-safe.
   */
  private static abstract class InstanceHolder {
    static final DocumentSetFactory INSTANCE = new DocumentSetFactory();
  }
}
