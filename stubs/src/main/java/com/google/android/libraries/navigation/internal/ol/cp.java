/*
 * Stand-in for the navigation SDK's view-model type that ol.au invalidates and ol.db maps. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.ol;

public interface cp {
}
