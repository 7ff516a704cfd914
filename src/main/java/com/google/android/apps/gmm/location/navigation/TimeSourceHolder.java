/*
 * Holds one kc.a_2 reference, given at construction, that the class offers no way to read.
 */
package com.google.android.apps.gmm.location.navigation;

public final class TimeSourceHolder {
    private final com.google.android.libraries.navigation.internal.kc.a_2 clock;

    public TimeSourceHolder(final com.google.android.libraries.navigation.internal.kc.a_2 clock) {
        this.clock = clock;
    }
}
