/*
 * Stand-in for the navigation SDK's route segment that a route model (dw.be) lists. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.dw;

public interface bm {
}
