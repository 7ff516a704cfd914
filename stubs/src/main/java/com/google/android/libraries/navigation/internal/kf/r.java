/*
 * Stand-in for the navigation SDK's key of its byte cache (kf.i reads and writes entries by it). No member of it is called.
 */
package com.google.android.libraries.navigation.internal.kf;

public interface r {
}
