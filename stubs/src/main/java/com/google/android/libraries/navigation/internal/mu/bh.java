/*
 * Stand-in for the navigation SDK's text appearance type (typefaces.AppTypefaces keeps one). No member of it is called.
 */
package com.google.android.libraries.navigation.internal.mu;

public interface bh {
}
