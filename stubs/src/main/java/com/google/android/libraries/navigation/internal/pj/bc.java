/*
 * Stand-in for the navigation SDK's map-label type that dw.k builds. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.pj;

public interface bc {
}
