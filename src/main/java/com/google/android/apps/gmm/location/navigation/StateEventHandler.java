/*
 * Routes bus events to a StateHolder, choosing the branch by the variant number fixed at
 * construction. The start runnable builds variant 0 for au.g_2 events and variant 1 for au.i_2
 * events, and any value other than 0 falls to the default branch.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.io.ap;

public final class StateEventHandler extends com.google.android.libraries.navigation.internal.ir.l_2 {
    private final int variant;

    public StateEventHandler(final int variant, Class eventType, StateHolder holder, ap dispatcher) {
        super(eventType, holder, dispatcher);
        this.variant = variant;
    }

    @Override
    protected final void a(com.google.android.libraries.navigation.internal.it.a_2 event) {
        switch (this.variant) {
            case 0: {
                // The timer is stopped only when one exists, and lastTimeMs then takes the
                // holder's current clock reading.
                StateHolder holder = (StateHolder) this.b_3;
                com.google.android.libraries.navigation.internal.au.g_2 stateEvent = (com.google.android.libraries.navigation.internal.au.g_2) event;
                boolean active = holder.active;
                PositionTimer timer = holder.positionTimer;
                if (timer != null) {
                    timer.stop();
                }

                holder.lastTimeMs = holder.clock.c();
                throw null;
            }
            default: {
                StateHolder holder = (StateHolder) this.b_3;
                com.google.android.libraries.navigation.internal.au.i_2 navigationEvent = (com.google.android.libraries.navigation.internal.au.i_2) event;
                throw null;
            }
        }
    }
}
