/*
 * Stand-in for the navigation SDK's pending result that hj.a.a_2 hands out for a disk cache. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.aam;

public interface aq<V> {
}
