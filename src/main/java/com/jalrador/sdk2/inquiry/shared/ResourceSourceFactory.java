/*
 * Dagger factory with no inputs that builds a new ResourceSource on every get(); create() returns
 * one shared factory held lazily in InstanceHolder.
 */
package com.jalrador.sdk2.inquiry.shared;

import dagger.internal.Factory;

public final class ResourceSourceFactory implements Factory<ResourceSource> {
  @Override
  public ResourceSource get() {
    return newResourceSource();
  }

  public static ResourceSourceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResourceSource newResourceSource() {
    return new ResourceSource();
  }

  private static final class InstanceHolder {
    private static final ResourceSourceFactory INSTANCE = new ResourceSourceFactory();
  }
}
