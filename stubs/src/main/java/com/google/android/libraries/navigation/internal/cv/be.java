/*
 * Stand-in for the navigation SDK's snapped position that cv.ax reads. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.cv;

public interface be {
}
