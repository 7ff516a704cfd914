package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.config.Config;
import com.google.android.libraries.navigation.internal.defaults.ResourceConfig;
import com.google.android.libraries.navigation.internal.model.HomeView;
import com.google.android.libraries.navigation.internal.provider.ResourceProvider;
import com.google.android.libraries.navigation.internal.store.LocalStore;
import com.google.common.base.Optional;
import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.ImmutableSet;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stores the resources available from the {@code ResourceProvider} together with an index of
 * resource IDs built from the {@code ResourceConfig}.
 */
public final class ResourceCache {
  public final LocalStore store;
  public final Executor executor;

  private final ResourceProvider provider;
  private final Supplier pendingFlag;
  /**
   * Within this class both maps are only replaced as a whole, by refresh. Readers take a snapshot
   * with get.
   */
  public final AtomicReference<ImmutableMap> resources;
  public final AtomicReference<ImmutableMap> resourceIndex;

  public final ResourceConfig config;

  public ResourceCache(ResourceProvider provider, ResourceConfig config,
      Config configStore,
      LocalStore store, Executor executor) {
    this.resourceIndex = new AtomicReference<>((ImmutableMap) ImmutableMap.of());
    this.resources = new AtomicReference<>((ImmutableMap) ImmutableMap.of());
    this.provider = provider;
    this.config = config;
    this.store = store;
    this.executor = executor;
    pendingFlag = Suppliers.memoize(new RefreshFlagSupplier(configStore));
  }

  /**
   * Returns the resource to be set for the provided resource ID. This may be null.
   */
  public final HomeView getResource(int resourceId) {
    ImmutableMap resources = this.resources.get();
    // An empty map triggers a refresh on the calling thread before the lookup.
    if (resources.isEmpty()) {
      refresh();
      // getAndSet(false) lets only a caller that sees true schedule a task, as long as the same
      // AtomicBoolean is returned each time.
      if (((AtomicBoolean) pendingFlag.get()).getAndSet(false)) {
        executor.execute(new CacheRefreshTask(this));
      }
      // Re-read because refresh replaced the reference held in the field.
      resources = this.resources.get();
    }
    com.google.android.libraries.navigation.internal.entry.ResourceEntry entry =
            (com.google.android.libraries.navigation.internal.entry.ResourceEntry) resources.get(resourceId);
    // Null when the id has no entry. Entries added by fillResources never hold a null value.
    return entry != null ? entry.getValue() : null;
  }

  /**
   * An id with a slot in config maps only that slot to itself and skips its target ids. Other ids
   * map every target id to themselves, and later puts replace earlier ones for the same key.
   * Example: config {5=9} with targets 5:[1,2] and 7:[3] gives {9=5, 3=7}.
   */
  public final ImmutableMap buildIndex(HashMap config) {
    ImmutableMultimap supportedIds = provider.getTargetIds();
    ImmutableSet.Builder idSetBuilder = ImmutableSet.builder();
    idSetBuilder.addAll(supportedIds.keySet());
    idSetBuilder.addAll(config.keySet());
    ImmutableSet idSet = idSetBuilder.build();
    HashMap indexBuilder = new HashMap();
    Iterator<Integer> it = idSet.iterator();
    while (it.hasNext()) {
      Integer id = it.next();
      ImmutableCollection targetIds = supportedIds.get(id);
      Integer slot = (Integer) config.get(id);
      if (slot != null) {
        // Redirection, only one target ID.
        indexBuilder.put(slot, id);
      } else {
        Iterator<Integer> ti = targetIds.iterator();
        while (ti.hasNext()) {
          indexBuilder.put(ti.next(), id);
        }
      }
    }
    return ImmutableMap.copyOf(indexBuilder);
  }

  /**
   * Adds the entries of {@code currentResources} whose IDs are missing from {@code builder} and
   * returns the contents of {@code builder} as an immutable map.
   */
  public final ImmutableMap fillResources(ImmutableMap currentResources, HashMap builder) {
    // Entries already in builder win over currentResources, and null values are skipped.
    Iterator it = currentResources.keySet().iterator();
    while (it.hasNext()) {
      Integer resourceId = (Integer) it.next();
      if (!builder.containsKey(resourceId)) {
        HomeView value = (HomeView) currentResources.get(resourceId);
        if (value != null) {
          boolean hasVisOverride = ResourceProvider.hasVisibilityOverride(resourceId);
          boolean hasActivation = ResourceProvider.hasActivation(resourceId);
          boolean visibility = ResourceProvider.isVisible(resourceId);
          // The entry goes into builder itself, so the map passed in is changed as well.
          builder.put(resourceId, new com.google.android.libraries.navigation.internal.entry.ImmutableResourceEntry(
              value, hasVisOverride, hasActivation, visibility));
        }
      }
    }
    return ImmutableMap.copyOf(builder);
  }

  /**
   * Rebuilds {@code resources} and {@code resourceIndex} from the provider and the default
   * configuration.
   */
  public final void refresh() {
    ImmutableMap currentResources = (ImmutableMap)
        Optional.fromNullable(provider.getResources()).or(ImmutableMap.of());

    // Combine the default configuration with the resources from the provider.
    currentResources = fillResources(
        currentResources, ResourceConfig.getResourceConfigs());
    // resources is set before resourceIndex, so a reader in between can see the new resources with
    // the old index.
    resources.set(currentResources);
    // Build the index of resource IDs from the default redirections.
    ImmutableMap index = buildIndex(
        ResourceConfig.getRedirections());
    resourceIndex.set(index);
  }
}
