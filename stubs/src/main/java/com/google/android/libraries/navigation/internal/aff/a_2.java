/*
 * Stand-in for the navigation SDK's provider type (its repackaged javax.inject.Provider): a() hands out a value.
 * The SDK's Dagger factories (config.ConfigFactory, provider.ResourceProviderFactory) read their inputs through it.
 */
package com.google.android.libraries.navigation.internal.aff;

public interface a_2 {
  Object a();
}
