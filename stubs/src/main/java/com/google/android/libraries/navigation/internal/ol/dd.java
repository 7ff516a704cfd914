/*
 * Stand-in for the navigation SDK's default that ol.db holds in its companion (dd.a). No member of it is called.
 */
package com.google.android.libraries.navigation.internal.ol;

public final class dd {
    /** The one instance, which ol.db exposes as its default. */
    public static final dd a = new dd();

    private dd() {
    }
}
