/*
 * Stand-in for the navigation SDK's source that provider.ResourceProviderFactory wraps in a provider.ResourceProvider.
 * No member of it is called.
 */
package com.google.android.libraries.navigation.internal.source;

public interface ResourceSource {
}
