/*
 * Stand-in for the navigation SDK's travel mode that a route model (dw.be) is built for. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.age;

public interface w {
}
