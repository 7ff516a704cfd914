/*
 * Stand-in for the navigation SDK's clock that the gmm location pipeline reads (c(): the time in milliseconds).
 * The SDK hands one in; nothing in the tree implements it.
 */
package com.google.android.libraries.navigation.internal.mb;

public interface b {
  long c();
}
