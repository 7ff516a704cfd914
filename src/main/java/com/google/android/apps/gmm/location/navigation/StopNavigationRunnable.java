/*
 * Stops a navigator's location pipeline, returning at once if it is already stopped, so one start
 * is matched by one teardown. It clears the subscription slot, detaches the two feed listeners,
 * cancels the scheduled task, and resets the distance and reporter state. It then clears each
 * component's target and passes to eventBus.e every object the start runnable passed to
 * eventBus.c. The snapping handler is stopped and its tracer destroyed, and running is set to
 * false last.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.io.ap;

public final class StopNavigationRunnable implements Runnable {
    public final ProfileStore navigator;

    public StopNavigationRunnable(final ProfileStore navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void run() {
        ap dispatcher = ap.LOCATION_DISPATCHER;
        dispatcher.f();
        ProfileStore navigator = this.navigator;
        if (navigator.stopped) {
            return;
        }
        navigator.stopped = true;
        com.google.android.libraries.navigation.internal.dk.d_2 subscription = navigator.subscriptionRegistry;
        dispatcher.f();
        // A slot that does not hold this navigator, null included, is logged; the slot is cleared
        // either way.
        if (subscription.b != navigator) {
            com.google.android.libraries.navigation.internal.ye.z logger = (com.google.android.libraries.navigation.internal.ye.h_2) com.google.android.libraries.navigation.internal.dk.d_2.a.d(com.google.android.libraries.navigation.internal.nb.a_2.a)
                    .F(311);
            Object current = subscription.b;
            logger.x("Invalid unsubscription current:%s unsubscribed:%s", current == null ? "null" : current, navigator);
        }
        subscription.b = null;
        navigator.settingsFeed.b(navigator.settingsFeedListener);
        navigator.statusFeed.d(navigator.statusFeedListener);
        navigator.scheduledTask.cancel(false);
        DistanceState distance = navigator.distanceState;
        // The timestamp returns to -1 and the total to 0.0, so the next session starts counting
        // from zero.
        distance.lastTimestamp = -1L;
        distance.accumulatedDistance = 0.0;
        navigator.reporter.reset();
        // Targets are cleared before each component's bus hand-over. The scheduler is reset and
        // the sensor tracker cleared only after their own hand-over.
        navigator.updateScheduler.setTarget(null);
        navigator.deviceEventMonitor.setTarget(null);
        navigator.eventBus.e(navigator.deviceEventMonitor);
        navigator.signalStateTracker.setTarget(null);
        navigator.eventBus.e(navigator.signalStateTracker);
        navigator.stateHolder.setTarget(null);
        navigator.eventBus.e(navigator.stateHolder);
        navigator.filterState.setTarget(null);
        navigator.eventBus.e(navigator.filterState);
        navigator.driveStateMonitor.setTarget(null);
        navigator.eventBus.e(navigator.driveStateMonitor);
        navigator.sensorEventTracker.setTarget(null);
        navigator.eventBus.e(navigator.navigationStateTracker);
        navigator.eventBus.e(navigator.reporter);
        navigator.eventBus.e(navigator.updateScheduler);
        navigator.updateScheduler.reset();
        navigator.eventBus.e(navigator.sensorEventTracker);
        navigator.sensorEventTracker.clear();
        navigator.eventBus.e(navigator);
        SnappingHandler snapping = navigator.snappingHandler;
        if (snapping != null) {
            snapping.stop();
            // The teardown mirrors the start: bus entry, then position and heading feed callbacks,
            // then the native tracer. All of it is skipped when the handler has no tracer.
            SnappingHandler current = navigator.snappingHandler;
            com.google.android.libraries.navigation.internal.ir.e_2 eventBus = navigator.eventBus;
            dispatcher.f();
            if (current.tracer != null) {
                eventBus.e(current);
                current.positionFeed.d(current.feedCallback);
                current.headingFeed.b(current.feedCallback);
                current.tracer.destroy();
            }
        }
        navigator.guidanceState.a(navigator.sessionCallback, false, false);
        navigator.updateStatus(false, true, false);
        // running is cleared only after every listener, feed and target has been detached.
        navigator.running = false;
    }
}
