/*
 * One static setter hands a HomeView to a LargeVehicleWarningFragment; although named for a home
 * dependency, it takes the view type, not HomeContract.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.home.HomeView;

import dagger.MembersInjector;

public abstract class LargeVehicleWarningMembersInjector implements MembersInjector<LargeVehicleWarningFragment> {

    /**
     * The HomeView is stored in the homeNavigator field.
     */
    public static void injectHomeDependency(LargeVehicleWarningFragment instance,
                                     HomeView homeNavigator) {
        instance.homeNavigator = homeNavigator;
    }
}
