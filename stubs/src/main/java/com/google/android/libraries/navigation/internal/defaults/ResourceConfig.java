/*
 * Stand-in for the navigation SDK's default resource configuration that cache.ResourceCache combines with a
 * provider's resources: the default entries by resource id and the redirections of resource ids to their slot.
 * The SDK's own defaults are in no file of the tree, so both start empty; each call hands out a new map, since
 * the cache adds to the one it gets.
 */
package com.google.android.libraries.navigation.internal.defaults;

import com.google.android.libraries.navigation.internal.entry.ResourceEntry;

import java.util.HashMap;

public final class ResourceConfig {
  public static HashMap<Integer, ResourceEntry> getResourceConfigs() {
    return new HashMap<>();
  }

  public static HashMap<Integer, Integer> getRedirections() {
    return new HashMap<>();
  }
}
