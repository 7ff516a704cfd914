/*
 * Starts a navigator's location pipeline, and acts only when the navigator is not destroyed and is
 * currently stopped, so a second start without a stop returns at once. It clears the stopped flag,
 * adds two processors on the first start only, and points seven components back at the navigator.
 * It then starts the snapping tracer when one is present and hands each component, with its
 * listener set, to the event bus. A last known fix is posted when the navigator holds none, the
 * status and settings feeds are attached, and the navigator takes the subscription slot.
 * StopNavigationRunnable reverses the target, bus, feed and subscription steps and sets stopped
 * again.
 */
package com.google.android.apps.gmm.location.navigation;

import android.location.Location;

import com.google.android.apps.gmm.jni.util.NativeHelper;
import com.google.android.libraries.navigation.internal.do_.aa_2;
import com.google.android.libraries.navigation.internal.do_.ad;
import com.google.android.libraries.navigation.internal.do_.ai_2;
import com.google.android.libraries.navigation.internal.do_.as;
import com.google.android.libraries.navigation.internal.do_.at;
import com.google.android.libraries.navigation.internal.do_.au;
import com.google.android.libraries.navigation.internal.do_.av;
import com.google.android.libraries.navigation.internal.do_.aw;
import com.google.android.libraries.navigation.internal.io.ap;
import com.google.android.libraries.navigation.internal.ya.an;
import com.google.android.libraries.navigation.internal.yc.fv;

/**
 * Each instance acts on the single ProfileStore passed to its constructor.
 */
public final class NavigationStartRunnable implements Runnable {
    public final ProfileStore navigator;

    public NavigationStartRunnable(final ProfileStore navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void run() {
        ap LOCATION_DISPATCHER = ap.LOCATION_DISPATCHER;
        // LOCATION_DISPATCHER.f() runs before any navigator field is read, the same first step the
        // stop runnable takes.
        LOCATION_DISPATCHER.f();
        ProfileStore navigator = this.navigator;
        if (navigator.destroyed) {
            return;
        }
        // A navigator that is already running returns here, which also keeps the listener sets
        // below from being handed to the bus a second time.
        if (!navigator.stopped) {
            return;
        }
        navigator.stopped = false;
        // The processors are appended under the list's lock. processorsAdded is never reset by the
        // stop runnable, so a restart reuses the same two processors instead of adding duplicates.
        if (!navigator.processorsAdded) {
            synchronized (navigator.processors) {
                navigator.processors.add(new SourceProcessor(navigator.locationSource));
                navigator.processors.add(new MetricsProcessor(navigator.locationSource, navigator.eventBus, navigator.metrics, navigator.clock));
            }

            navigator.processorsAdded = true;
        }

        // Sentinel meaning no location has been handled yet.
        navigator.lastLocationTime = 0xc000000000000000L;
        // Each component gets the navigator as its target before its listeners reach the bus
        // below. The stop runnable clears these same seven targets.
        navigator.updateScheduler.setTarget(navigator);
        navigator.deviceEventMonitor.setTarget(navigator);
        navigator.signalStateTracker.setTarget(navigator);
        navigator.stateHolder.setTarget(navigator);
        navigator.filterState.setTarget(navigator);
        navigator.driveStateMonitor.setTarget(navigator);
        navigator.sensorEventTracker.setTarget(navigator);
        // The scheduler is reset and the sensor override cleared before refreshState, so values
        // left by an earlier session do not carry into this one.
        navigator.updateScheduler.reset();
        navigator.sensorEventTracker.setOverride(null);
        navigator.refreshState();
        SnappingHandler snapping = navigator.snappingHandler;
        if (snapping != null) {
            com.google.android.libraries.navigation.internal.ir.e_2 snappingBus = navigator.eventBus;
            SnappingTracerJni tracer = snapping.tracer;
            // The tracer starts only when one exists and has not started yet. A handler without a
            // tracer gets no native tracer and no bus entry, which matches the stop path, where
            // the same tracer check guards the teardown.
            if (tracer != null && !tracer.isStarted()) {
                SnappingTracerJni startingTracer = snapping.tracer;
                float distanceTolerance = snapping.distanceTolerance;
                float angleTolerance = snapping.angleTolerance;
                long maxAgeMs = snapping.maxAgeMs;
                if (startingTracer.isStarted()) {
                    com.google.android.libraries.navigation.internal.ye.j_2 logger = SnappingTracerJni.logger;
                    com.google.android.libraries.navigation.internal.b.b.d(com.google.android.libraries.navigation.internal.nb.a_2.a,
                            "SnappingTracerJni called onStart() when already started", '\u0125', logger);
                } else {
                    // The native library must be loaded before the native constructor is called.
                    // The returned handle is kept in nativePointer, and the tolerances and maximum
                    // age come from the handler's own fields.
                    NativeHelper.ensureInitialized(SnappingTracerJni.nativeLibrary);
                    startingTracer.nativePointer = SnappingTracerJni.nativeCreateSnappingTracer(-1, distanceTolerance, angleTolerance, maxAgeMs);
                }

                // Six event classes are paired with SnappingEventListener variants 0 to 5, each
                // bound to the handler and the dispatcher. The result of fv.a() then goes to
                // eventBus.c together with the handler.
                fv snappingEvents = new fv();
                snappingEvents.b(com.google.android.libraries.navigation.internal.rv.a_2.class,
                        new SnappingEventListener(0, com.google.android.libraries.navigation.internal.rv.a_2.class, snapping, LOCATION_DISPATCHER));
                snappingEvents.b(com.google.android.libraries.navigation.internal.rq.d_2.class,
                        new SnappingEventListener(1, com.google.android.libraries.navigation.internal.rq.d_2.class, snapping, LOCATION_DISPATCHER));
                snappingEvents.b(com.google.android.libraries.navigation.internal.rq.e_2.class,
                        new SnappingEventListener(2, com.google.android.libraries.navigation.internal.rq.e_2.class, snapping, LOCATION_DISPATCHER));
                snappingEvents.b(com.google.android.libraries.navigation.internal.rq.c_2.class,
                        new SnappingEventListener(3, com.google.android.libraries.navigation.internal.rq.c_2.class, snapping, LOCATION_DISPATCHER));
                snappingEvents.b(com.google.android.libraries.navigation.internal.sp.b.class,
                        new SnappingEventListener(4, com.google.android.libraries.navigation.internal.sp.b.class, snapping, LOCATION_DISPATCHER));
                snappingEvents.b(com.google.android.libraries.navigation.internal.au.i_2.class,
                        new SnappingEventListener(5, com.google.android.libraries.navigation.internal.au.i_2.class, snapping, LOCATION_DISPATCHER));
                snappingBus.c(snapping, snappingEvents.a());
                // The same feedCallback object is attached to both the position feed and the
                // heading feed on feedHandler. Stop detaches both with that object, so it has to
                // remain the same instance.
                snapping.positionFeed.c(snapping.feedCallback, snapping.feedHandler);
                snapping.headingFeed.a(snapping.feedCallback, snapping.feedHandler);
            }
        }

        // Each block below follows one pattern. It pairs event classes with listeners bound to the
        // component and the dispatcher, adding a variant number where a listener type serves
        // several classes, and then passes the component and fv.a() to eventBus.c. The variant
        // number picks the branch inside the listener, as StateEventHandler and
        // TrackerEventHandler show.
        com.google.android.libraries.navigation.internal.ir.e_2 signalBus = navigator.eventBus;
        SignalStateTracker signalTracker = navigator.signalStateTracker;
        fv signalEvents = new fv();
        // In the signal tracker's set, au.f_2 is variant 0 and ai_2 is variant 1.
        signalEvents.b(com.google.android.libraries.navigation.internal.au.f_2.class,
                new TimeEventListener(0, com.google.android.libraries.navigation.internal.au.f_2.class, signalTracker, LOCATION_DISPATCHER));
        signalEvents.b(ai_2.class, new TimeEventListener(1, ai_2.class, signalTracker, LOCATION_DISPATCHER));
        signalBus.c(signalTracker, signalEvents.a());
        com.google.android.libraries.navigation.internal.ir.e_2 stateBus = navigator.eventBus;
        NavigationStateTracker stateTracker = navigator.navigationStateTracker;
        fv stateEvents = new fv();
        // The navigation state tracker, the reporter and the device monitor each take one event
        // class, so their listeners carry no variant number.
        stateEvents.b(com.google.android.libraries.navigation.internal.au.i_2.class,
                new PassiveLocationProvider(com.google.android.libraries.navigation.internal.au.i_2.class, stateTracker, LOCATION_DISPATCHER));
        stateBus.c(stateTracker, stateEvents.a());
        com.google.android.libraries.navigation.internal.ir.e_2 reporterBus = navigator.eventBus;
        Reporter reporter = navigator.reporter;
        fv reporterEvents = new fv();
        reporterEvents.b(ai_2.class, new ReporterListener(ai_2.class, reporter, LOCATION_DISPATCHER));
        reporterBus.c(reporter, reporterEvents.a());
        com.google.android.libraries.navigation.internal.ir.e_2 deviceBus = navigator.eventBus;
        DeviceEventMonitor deviceMonitor = navigator.deviceEventMonitor;
        fv deviceEvents = new fv();
        deviceEvents.b(com.google.android.libraries.navigation.internal.do_.i_2.class,
                new DeviceEventListener(com.google.android.libraries.navigation.internal.do_.i_2.class, deviceMonitor, LOCATION_DISPATCHER));
        deviceBus.c(deviceMonitor, deviceEvents.a());
        com.google.android.libraries.navigation.internal.ir.e_2 schedulerBus = navigator.eventBus;
        UpdateScheduler scheduler = navigator.updateScheduler;
        fv schedulerEvents = new fv();
        // Both scheduler listeners wrap the same scheduler instance; au.i_2 is variant 0 and
        // au.f_2 is variant 1.
        schedulerEvents.b(com.google.android.libraries.navigation.internal.au.i_2.class,
                new UpdateSchedulerListener(0, com.google.android.libraries.navigation.internal.au.i_2.class, scheduler, LOCATION_DISPATCHER));
        schedulerEvents.b(com.google.android.libraries.navigation.internal.au.f_2.class,
                new UpdateSchedulerListener(1, com.google.android.libraries.navigation.internal.au.f_2.class, scheduler, LOCATION_DISPATCHER));
        schedulerBus.c(scheduler, schedulerEvents.a());
        com.google.android.libraries.navigation.internal.ir.e_2 holderBus = navigator.eventBus;
        StateHolder holder = navigator.stateHolder;
        fv holderEvents = new fv();
        // In the StateHolder set, au.g_2 is variant 0 and au.i_2 is variant 1. StateEventHandler
        // treats any variant other than 0 as the default branch.
        holderEvents.b(com.google.android.libraries.navigation.internal.au.g_2.class,
                new StateEventHandler(0, com.google.android.libraries.navigation.internal.au.g_2.class, holder, LOCATION_DISPATCHER));
        holderEvents.b(com.google.android.libraries.navigation.internal.au.i_2.class,
                new StateEventHandler(1, com.google.android.libraries.navigation.internal.au.i_2.class, holder, LOCATION_DISPATCHER));
        holderBus.c(holder, holderEvents.a());
        com.google.android.libraries.navigation.internal.ir.e_2 filterBus = navigator.eventBus;
        FilterState filter = navigator.filterState;
        fv filterEvents = new fv();
        // In the FilterState set, au.c_2 is variant 0 and au.i_2 is variant 1, and
        // TrackerEventHandler reads them the same way.
        filterEvents.b(com.google.android.libraries.navigation.internal.au.c_2.class,
                new TrackerEventHandler(0, com.google.android.libraries.navigation.internal.au.c_2.class, filter, LOCATION_DISPATCHER));
        filterEvents.b(com.google.android.libraries.navigation.internal.au.i_2.class,
                new TrackerEventHandler(1, com.google.android.libraries.navigation.internal.au.i_2.class, filter, LOCATION_DISPATCHER));
        filterBus.c(filter, filterEvents.a());
        com.google.android.libraries.navigation.internal.ir.e_2 driveBus = navigator.eventBus;
        DriveStateMonitor driveMonitor = navigator.driveStateMonitor;
        fv driveEvents = new fv();
        driveEvents.b(com.google.android.libraries.navigation.internal.au.d_2.class,
                new DriveStateListener(0, com.google.android.libraries.navigation.internal.au.d_2.class, driveMonitor, LOCATION_DISPATCHER));
        driveEvents.b(com.google.android.libraries.navigation.internal.au.i_2.class,
                new DriveStateListener(1, com.google.android.libraries.navigation.internal.au.i_2.class, driveMonitor, LOCATION_DISPATCHER));
        driveBus.c(driveMonitor, driveEvents.a());
        com.google.android.libraries.navigation.internal.ir.e_2 sensorBus = navigator.eventBus;
        SensorEventTracker sensorTracker = navigator.sensorEventTracker;
        fv sensorEvents = new fv();
        // The sensor tracker takes four event classes, numbered 0 to 3 in the order they are
        // added.
        sensorEvents.b(ad.class, new SensorEventListener(0, ad.class, sensorTracker, LOCATION_DISPATCHER));
        sensorEvents.b(com.google.android.libraries.navigation.internal.do_.p_2.class,
                new SensorEventListener(1, com.google.android.libraries.navigation.internal.do_.p_2.class, sensorTracker, LOCATION_DISPATCHER));
        sensorEvents.b(com.google.android.libraries.navigation.internal.do_.v_2.class,
                new SensorEventListener(2, com.google.android.libraries.navigation.internal.do_.v_2.class, sensorTracker, LOCATION_DISPATCHER));
        sensorEvents.b(com.google.android.libraries.navigation.internal.di.p_2.class,
                new SensorEventListener(3, com.google.android.libraries.navigation.internal.di.p_2.class, sensorTracker, LOCATION_DISPATCHER));
        sensorBus.c(sensorTracker, sensorEvents.a());
        com.google.android.libraries.navigation.internal.ir.e_2 navigatorBus = navigator.eventBus;
        fv navigatorEvents = new fv();
        // The navigator itself takes twenty event classes through LocationEventListener variants 0
        // to 19. Variant 1 is do_.a_2, the type posted below to seed a last known fix, and variant
        // 6 is do_.y_2, the type LocationUpdateRunnable builds from its background flag.
        navigatorEvents.b(com.google.android.libraries.navigation.internal.do_.q_2.class,
                new LocationEventListener(0, com.google.android.libraries.navigation.internal.do_.q_2.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(com.google.android.libraries.navigation.internal.do_.a_2.class,
                new LocationEventListener(1, com.google.android.libraries.navigation.internal.do_.a_2.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(com.google.android.libraries.navigation.internal.do_.t_2.class,
                new LocationEventListener(2, com.google.android.libraries.navigation.internal.do_.t_2.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(aw.class, new LocationEventListener(3, aw.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(com.google.android.libraries.navigation.internal.do_.o_2.class,
                new LocationEventListener(4, com.google.android.libraries.navigation.internal.do_.o_2.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(com.google.android.libraries.navigation.internal.do_.s_2.class,
                new LocationEventListener(5, com.google.android.libraries.navigation.internal.do_.s_2.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(com.google.android.libraries.navigation.internal.do_.y_2.class,
                new LocationEventListener(6, com.google.android.libraries.navigation.internal.do_.y_2.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(ai_2.class, new LocationEventListener(7, ai_2.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(at.class, new LocationEventListener(8, at.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(au.class, new LocationEventListener(9, au.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(av.class, new LocationEventListener(10, av.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(as.class, new LocationEventListener(11, as.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(com.google.android.libraries.navigation.internal.do_.g_2.class,
                new LocationEventListener(12, com.google.android.libraries.navigation.internal.do_.g_2.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(com.google.android.libraries.navigation.internal.df.a_2.class,
                new LocationEventListener(13, com.google.android.libraries.navigation.internal.df.a_2.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(com.google.android.libraries.navigation.internal.do_.w_2.class,
                new LocationEventListener(14, com.google.android.libraries.navigation.internal.do_.w_2.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(aa_2.class, new LocationEventListener(15, aa_2.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(com.google.android.libraries.navigation.internal.rv.a_2.class,
                new LocationEventListener(16, com.google.android.libraries.navigation.internal.rv.a_2.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(com.google.android.libraries.navigation.internal.jf.a_2.class,
                new LocationEventListener(17, com.google.android.libraries.navigation.internal.jf.a_2.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(com.google.android.libraries.navigation.internal.au.e_2.class,
                new LocationEventListener(18, com.google.android.libraries.navigation.internal.au.e_2.class, navigator, LOCATION_DISPATCHER));
        navigatorEvents.b(com.google.android.libraries.navigation.internal.bn.a_2.class,
                new LocationEventListener(19, com.google.android.libraries.navigation.internal.bn.a_2.class, navigator, LOCATION_DISPATCHER));
        // This hand-over comes before the seed fix is posted, so the navigator's set already
        // includes do_.a_2 when that event goes out.
        navigatorBus.c(navigator, navigatorEvents.a());
        // A stored fix is looked up only when the navigator holds none yet.
        if (navigator.lastKnownLocation == null) {
            // The manager is taken from the supplier through a() and f(). When that yields null,
            // no fix is looked up.
            com.google.android.libraries.navigation.internal.dc.a_2 locationManager = (com.google.android.libraries.navigation.internal.dc.a_2) ((an) navigator.locationManagerSupplier.a())
                    .f();
            Location location;
            if (locationManager != null) {
                try {
                    // Example: a GPS fix at time 1000 and a network fix at time 1000 picks the
                    // network fix, while GPS at 2000 and network at 1000 keeps GPS. A null GPS fix
                    // takes the network fix, which may itself be null.
                    location = locationManager.c("gps");
                    Location networkLocation = locationManager.c("network");
                    // Prefer the network fix when there is no GPS fix or it is at least as recent.
                    if (location == null || networkLocation != null && location.getTime() <= networkLocation.getTime()) {
                        location = networkLocation;
                    }
                } catch (SecurityException e) {
                    location = null;
                } catch (RuntimeException e) {
                    com.google.android.libraries.navigation.internal.b.b.f("Exception getting last known location. Ignoring.",
                            '\u00e7');
                    location = null;
                }
            } else {
                location = null;
            }

            // The chosen fix reaches the navigator as a posted do_.a_2 event rather than by direct
            // assignment.
            if (location != null) {
                navigator.eventBus.a(new com.google.android.libraries.navigation.internal.do_.a_2(location));
            }
        }

        // The status listener receives the feed's current a() value right after it is attached.
        // The settings listener gets no such direct call.
        navigator.statusFeed.c(navigator.statusFeedListener, navigator.feedExecutor);
        navigator.statusFeedListener.a(navigator.statusFeed.a());
        navigator.settingsFeed.a(navigator.settingsFeedListener, navigator.feedExecutor);
        com.google.android.libraries.navigation.internal.dk.d_2 subscription = navigator.subscriptionRegistry;
        ap.LOCATION_DISPATCHER.f();
        // The slot holds one navigator. Any existing occupant, this navigator included, is logged
        // as a duplicate and then replaced.
        if (subscription.b != null) {
            ((com.google.android.libraries.navigation.internal.ye.h_2) com.google.android.libraries.navigation.internal.dk.d_2.a.d(com.google.android.libraries.navigation.internal.nb.a_2.a)
                    .F(310)).x("Duplicate subscription current:%s subscribed:%s", subscription.b, navigator);
        }

        subscription.b = navigator;
    }
}
