/*
 * Stand-in for the navigation SDK's clock that gmm's TimeSourceHolder keeps. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.kc;

public interface a_2 {
}
