/*
 * Stand-in for the navigation SDK's resource provider that provider.ResourceProviderFactory builds over a source:
 * it holds the source.
 */
package com.google.android.libraries.navigation.internal.provider;

import com.google.android.libraries.navigation.internal.source.ResourceSource;

public final class ResourceProvider {
  public final ResourceSource source;

  public ResourceProvider(ResourceSource source) {
    this.source = source;
  }
}
