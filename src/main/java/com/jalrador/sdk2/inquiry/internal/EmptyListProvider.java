/*
 * A singleton, built in the static initializer and held in INSTANCE, whose getEmptyList returns
 * Kotlin's shared read-only empty list.
 */
package com.jalrador.sdk2.inquiry.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyListProvider {
  public static final EmptyListProvider INSTANCE;

  static {
    EmptyListProvider emptyListProvider = new EmptyListProvider();
    INSTANCE = emptyListProvider;
  }

  private EmptyListProvider() {
  }

  public final List<Object> getEmptyList() {
    return CollectionsKt.emptyList();
  }
}
