/*
 * Routes bus events to a FilterState, choosing the branch by the variant number fixed at
 * construction. The start runnable builds variant 0 for au.c_2 events and variant 1 for au.i_2
 * events, and any value other than 0 falls to the default branch.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.io.ap;

public final class TrackerEventHandler extends com.google.android.libraries.navigation.internal.ir.l_2 {
    private final int variant;

    public TrackerEventHandler(final int variant, Class eventType, FilterState filter, ap dispatcher) {
        super(eventType, filter, dispatcher);
        this.variant = variant;
    }

    @Override
    protected final void a(com.google.android.libraries.navigation.internal.it.a_2 event) {
        switch (this.variant) {
            case 0: {
                // This branch records the filter clock's current reading in lastTimeMs, the field
                // FilterState starts at 0.
                FilterState filter = (FilterState) this.b_3;
                com.google.android.libraries.navigation.internal.au.c_2 trackerEvent = (com.google.android.libraries.navigation.internal.au.c_2) event;
                boolean enabled = filter.enabled;
                filter.lastTimeMs = filter.clock.c();
                throw null;
            }
            default: {
                FilterState filter = (FilterState) this.b_3;
                com.google.android.libraries.navigation.internal.au.i_2 navigationEvent = (com.google.android.libraries.navigation.internal.au.i_2) event;
                throw null;
            }
        }
    }
}
