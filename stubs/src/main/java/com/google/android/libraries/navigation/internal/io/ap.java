/*
 * Stand-in for the navigation SDK's named dispatchers (threads) that its location pipeline runs on. f() is its
 * check that the caller runs on the dispatcher; those threads are the SDK's own, so here it lets every caller on.
 */
package com.google.android.libraries.navigation.internal.io;

public enum ap {
  LOCATION_DISPATCHER;

  public void f() {
  }
}
