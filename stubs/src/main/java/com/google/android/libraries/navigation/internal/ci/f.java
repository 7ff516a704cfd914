/*
 * Stand-in for the navigation SDK's point on a route that cv.ax hands out. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.ci;

public interface f {
}
