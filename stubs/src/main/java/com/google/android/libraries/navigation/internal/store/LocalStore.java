/*
 * Stand-in for the navigation SDK's local store that cache.ResourceCache reloads from (the SDK hands one in;
 * nothing in the tree implements it): load() reads its data and completes when the data is in.
 */
package com.google.android.libraries.navigation.internal.store;

import com.google.common.util.concurrent.FluentFuture;

public interface LocalStore {
  FluentFuture<?> load();
}
