/*
 * Stand-in for the navigation SDK's route options that a route model (dw.be) carries. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.dw;

public interface l {
}
