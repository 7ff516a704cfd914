/*
 * Stand-in for the navigation SDK's default resource configuration that defaults.ResourceDefaults holds. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.defaults;

public final class DefaultConfig {
}
