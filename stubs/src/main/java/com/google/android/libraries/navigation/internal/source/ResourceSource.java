/*
 * Stand-in for the navigation SDK's source of resource values that provider.ResourceProviderFactory wraps in a
 * provider.ResourceProvider (the SDK hands one in; nothing in the tree implements it): the values by resource id
 * (null when it has none), the target ids each resource id stands for, and each id's flags.
 */
package com.google.android.libraries.navigation.internal.source;

import com.google.android.libraries.navigation.internal.model.HomeView;
import com.google.common.collect.Multimap;

import java.util.Map;

public interface ResourceSource {
  Map<Integer, HomeView> resources();

  Multimap<Integer, Integer> targetIds();

  boolean hasVisibilityOverride(int resourceId);

  boolean hasActivation(int resourceId);

  boolean isVisible(int resourceId);
}
