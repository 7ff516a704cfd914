/*
 * Static setters that Hilt members injection uses to write dependencies straight into fields of
 * DriverActionsFragment; each one assigns a single field.
 */
package com.talrador.drive.android.app.views.actions.driver;

import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.repositories.NetworkConnectivityRepository;
import com.talrador.drive.android.app.home.HomeContract;

import dagger.MembersInjector;

public abstract class DriverActionsInjector implements MembersInjector<DriverActionsFragment> {
    /**
     * Writes the networkConnectivityRepository field, whatever the method name says.
     */
    public static void injectDriverRepository(DriverActionsFragment instance, NetworkConnectivityRepository networkConnectivityRepository) {
        instance.networkConnectivityRepository = networkConnectivityRepository;
    }

    /**
     * The HomeContract goes into the presenter field.
     */
    public static void injectHomeNavigator(DriverActionsFragment instance, HomeContract homeView) {
        instance.presenter = homeView;
    }

    public static void injectTalradorRepository(DriverActionsFragment instance, TalradorRoomRepository talradorRoomRepository) {
        instance.talradorRoomRepository = talradorRoomRepository;
    }
}
