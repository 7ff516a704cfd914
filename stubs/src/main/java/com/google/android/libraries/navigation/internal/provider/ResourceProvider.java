/*
 * Stand-in for the navigation SDK's resource provider that provider.ResourceProviderFactory builds over a source and
 * cache.ResourceCache reads: the source's values and target ids as immutable copies; the static flags of a resource
 * id are those of the source of the provider built last.
 */
package com.google.android.libraries.navigation.internal.provider;

import com.google.android.libraries.navigation.internal.model.HomeView;
import com.google.android.libraries.navigation.internal.source.ResourceSource;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;

import java.util.Map;

public final class ResourceProvider {
  private static volatile ResourceSource current;

  public final ResourceSource source;

  public ResourceProvider(ResourceSource source) {
    this.source = source;
    current = source;
  }

  /** The source's values by resource id, or null when it has none. */
  public ImmutableMap<Integer, HomeView> getResources() {
    Map<Integer, HomeView> resources = source.resources();
    return resources == null ? null : ImmutableMap.copyOf(resources);
  }

  public ImmutableMultimap<Integer, Integer> getTargetIds() {
    return ImmutableMultimap.copyOf(source.targetIds());
  }

  public static boolean hasVisibilityOverride(int resourceId) {
    return current.hasVisibilityOverride(resourceId);
  }

  public static boolean hasActivation(int resourceId) {
    return current.hasActivation(resourceId);
  }

  public static boolean isVisible(int resourceId) {
    return current.isVisible(resourceId);
  }
}
