/*
 * One static setter assigns the AnalyticsManager to a GigTagBottomSheetFragment's analyticsManager
 * field, the only dependency set here.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;

import dagger.MembersInjector;

public abstract class GigTagBottomSheetMembersInjector implements MembersInjector<GigTagBottomSheetFragment> {

    public static void injectAnalyticsManager(GigTagBottomSheetFragment instance,
                                              AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }
}
