/*
 * Stand-in for the navigation SDK's resource value (named HomeView in the SDK sources of the tree) that entry.ResourceEntry pairs with its flags. Only equals, hashCode and toString are called.
 */
package com.google.android.libraries.navigation.internal.model;

public interface HomeView {
}
