/*
 * Runs one pass of the location pipeline for a navigator that is not destroyed, inside a
 * "LocationPipeline lackOfGps" trace section. It calls onGpsLost on the snapping handler and posts
 * a flag that says whether the process is in the background. When guidanceState.h() is true, it
 * also updates the signal tracker, passes indexes to a metrics counter, and publishes either the
 * location from locationAt or a copy of the saved state. A pending raw fix is then converted,
 * recorded, adjusted and published. Every pass ends by calling refreshState, scheduleUpdate and
 * dispatchPending on the navigator.
 */
package com.google.android.apps.gmm.location.navigation;

import android.app.ActivityManager;
import android.content.Context;
import android.location.Location;

import com.google.android.libraries.navigation.internal.abt.ak;
import com.google.android.libraries.navigation.internal.io.ap;
import com.google.android.libraries.navigation.internal.kd.ag;

public final class LocationUpdateRunnable implements Runnable {
    public final ProfileStore navigator;

    public LocationUpdateRunnable(final ProfileStore navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void run() {
        ProfileStore navigator = this.navigator;
        // A destroyed navigator returns before the trace section opens, so this path has no
        // section to end.
        if (navigator.destroyed) {
            return;
        }
        com.google.android.libraries.navigation.internal.nk.d_2 traceSection = com.google.android.libraries.navigation.internal.nk.e_2.b("LocationPipeline lackOfGps");
        try {
            SnappingHandler snapping = navigator.snappingHandler;
            if (snapping != null) {
                snapping.onGpsLost();
            }
            boolean isBackground;
            try {
                // Keeps the checked exception catch below reachable.
                if (false) {
                    throw (com.google.android.libraries.navigation.internal.hp.p_2) null;
                }
                // The foreground result from hp.q_2.c is inverted to get the flag. If the check
                // throws hp.p_2, the failure is logged and the process counts as foreground, so
                // the background counter below is skipped.
                Context context = navigator.context;
                isBackground = !com.google.android.libraries.navigation.internal.hp.q_2.c(context,
                        (ActivityManager) context.getSystemService("activity"));
            } catch (com.google.android.libraries.navigation.internal.hp.p_2 foregroundCheckFailure) {
                ((com.google.android.libraries.navigation.internal.ye.h_2) com.google.android.libraries.navigation.internal.ye.j_2.b_3.F(235))
                        .p("Can't check for foreground process status.");
                isBackground = false;
            }
            navigator.eventDispatcher.c(new com.google.android.libraries.navigation.internal.do_.y_2(isBackground));
            if (navigator.guidanceState.h()) {
                long now = navigator.clock.c();
                SignalStateTracker signalTracker = navigator.signalStateTracker;
                ap dispatcher = ap.LOCATION_DISPATCHER;
                dispatcher.f();
                // The tracker reads its own clock rather than the navigator's now. report runs
                // with 0 and NaN only when all three hasElapsed checks pass, against lastFixTime,
                // lastStatusTime and the fixed -5000.
                long trackerNow = signalTracker.clock.c();
                dispatcher.f();
                if (SignalStateTracker.hasElapsed(trackerNow, signalTracker.lastFixTime)
                        && SignalStateTracker.hasElapsed(trackerNow, signalTracker.lastStatusTime)
                        && SignalStateTracker.hasElapsed(trackerNow, -5000L)) {
                    dispatcher.f();
                    signalTracker.report(trackerNow, 0, Double.NaN);
                }
                com.google.android.libraries.navigation.internal.kc.a_2 metrics = navigator.metrics;
                com.google.android.libraries.navigation.internal.kd.y_2 counterKey = ag.l;
                com.google.android.libraries.navigation.internal.kb.j_2 counter = (com.google.android.libraries.navigation.internal.kb.j_2) metrics.a(counterKey);
                // The counter index is the type value minus one, so a type of 3 would pass index
                // 2. A zero type has no index, and throw null raises a NullPointerException
                // instead of passing -1.
                int gpsLossType = ak.i;
                int gpsLossIndex = gpsLossType - 1;
                if (gpsLossType == 0) {
                    throw null;
                }
                counter.b(gpsLossIndex);
                // A background pass adds a second index, taken from ak.j, on a counter fetched
                // with the same key.
                if (isBackground) {
                    com.google.android.libraries.navigation.internal.kb.j_2 backgroundCounter = (com.google.android.libraries.navigation.internal.kb.j_2) navigator.metrics.a(counterKey);
                    int backgroundType = ak.j;
                    int backgroundIndex = backgroundType - 1;
                    if (backgroundType == 0) {
                        throw null;
                    }
                    backgroundCounter.b(backgroundIndex);
                }
                // The location's c() state is saved as lastLocationState before y(null) and
                // publishing. Clearing pendingLocation afterwards keeps the pending-fix block
                // below from publishing a second location in the same pass.
                com.google.android.libraries.navigation.internal.di.n_2 location = navigator.locationAt(now);
                if (location != null) {
                    navigator.lastLocationState = location.c();
                    location.y(null);
                    navigator.publishLocation(location);
                    navigator.pendingLocation = null;
                } else {
                    com.google.android.libraries.navigation.internal.di.o_2 lastState = navigator.lastLocationState;
                    // Without a new location, the saved state is republished through o_2.m only
                    // when di.ap.c returns false for it against the clock. A null saved state
                    // publishes nothing.
                    if (lastState != null && !com.google.android.libraries.navigation.internal.di.ap.c(lastState, navigator.clock)) {
                        navigator.publishLocation(com.google.android.libraries.navigation.internal.di.o_2.m(navigator.lastLocationState));
                        navigator.pendingLocation = null;
                    }
                }
            }
            Location pending = navigator.pendingLocation;
            if (pending != null) {
                com.google.android.libraries.navigation.internal.di.n_2 fix = com.google.android.libraries.navigation.internal.di.q_2.b(pending);
                // The tracker records the fix before any of its fields are changed below.
                LocationTracker locationTracker = navigator.locationTracker;
                if (locationTracker != null) {
                    locationTracker.record(fix);
                }
                if (!navigator.guidanceState.h()) {
                    navigator.processRawLocation(fix);
                } else {
                    LastValueCache cache = navigator.lastValueCache;
                    // The fill runs before the store. A fix with j() and g().b both false borrows
                    // the cached g, and a fix with j() true replaces the cache with its own g.
                    if (!fix.g().b && !fix.j() && cache.hasValue) {
                        fix.g = cache.value;
                    }
                    if (fix.j()) {
                        cache.value = fix.g;
                        cache.hasValue = true;
                    }
                    // p() runs only when shouldValidateFix is true, j() is true, and either n() is
                    // false or o_2.D returns false for the fix.
                    if (navigator.shouldValidateFix() && fix.j() && (!fix.n()
                            || !com.google.android.libraries.navigation.internal.di.o_2.D(fix.j(), fix.i, fix.g().b))) {
                        fix.p();
                    }
                }
                // The field is read again instead of reusing pending, so y receives a converted
                // copy of whatever pendingLocation holds after the steps above, or null.
                Location current = navigator.pendingLocation;
                fix.y(current != null ? com.google.android.libraries.navigation.internal.di.q_2.c(current) : null);
                navigator.publishLocation(fix);
                navigator.pendingLocation = null;
            }
            // These calls run on every pass that gets this far without an exception, whether or
            // not anything was published.
            navigator.refreshState();
            navigator.scheduleUpdate();
            navigator.dispatchPending();
        } catch (Throwable e) {
            // Ending the section on failure keeps begin and end paired. An error from ending it is
            // attached as suppressed, so the original exception is the one rethrown.
            if (traceSection != null) {
                try {
                    Tracing.Section.end();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
            }
            throw e;
        }
        // The success path ends the section here, outside the try, so the section ends once on
        // either path.
        if (traceSection != null) {
            Tracing.Section.end();
        }
    }
}
