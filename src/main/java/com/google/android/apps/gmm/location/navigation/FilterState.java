/*
 * Holds per-navigator filter state: an enabled flag, a clock, a target that the start runnable
 * sets and the stop runnable clears, and the last time and value. These start at 0 and NaN, while
 * initialAccuracy stays NaN.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.io.ap;

public final class FilterState {
    LocationTarget target;
    public boolean enabled = false;
    public final com.google.android.libraries.navigation.internal.mb.b clock;
    public final float initialAccuracy;
    public long lastTimeMs = 0;
    public boolean fresh;
    public float lastValue;

    public FilterState(com.google.android.libraries.navigation.internal.mb.b clock) {
        this.initialAccuracy = Float.NaN;
        this.fresh = true;
        this.lastValue = Float.NaN;
        this.clock = clock;
    }

    public final void setTarget(LocationTarget newTarget) {
        ap.LOCATION_DISPATCHER.f();
        this.target = newTarget;
    }
}
