package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.home.HomeContract;

import dagger.MembersInjector;

public abstract class LargeVehicleWarningMembersInjector implements MembersInjector<LargeVehicleWarningFragment> {

    /**
     * The HomeContract is stored in the homeNavigator field.
     */
    public static void injectHomeDependency(LargeVehicleWarningFragment instance,
                                     HomeContract homeNavigator) {
        instance.homeNavigator = homeNavigator;
    }
}
