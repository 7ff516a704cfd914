/*
 * Static setters that Hilt members injection uses for GigTagActiveRouteBottomSheet, each writing
 * one dependency into one field.
 */
package com.talrador.drive.android.app.views.support;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;

import dagger.MembersInjector;

public abstract class GigTagActiveRouteInjector implements MembersInjector<GigTagActiveRouteBottomSheet> {
    public static void injectAnalyticsManager(GigTagActiveRouteBottomSheet instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    /**
     * DriverPreferences lands in the preferenceStore field.
     */
    public static void injectLocalDataStore(GigTagActiveRouteBottomSheet instance, DriverPreferences driverPreferences) {
        instance.preferenceStore = driverPreferences;
    }
}
