/*
 * Stand-in for the navigation SDK's route label that a route model (dw.be) lists. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.afv.ax.i;

public interface e {
}
