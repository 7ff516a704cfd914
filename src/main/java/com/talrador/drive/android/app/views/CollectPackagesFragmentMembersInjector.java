/*
 * Three static setters copy a LowPowerModeManager, a LocalStore and a HomeContract references into
 * fields of a CollectPackagesFragment, with no null checks.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.LocalStore;
import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

public abstract class CollectPackagesFragmentMembersInjector implements MembersInjector<CollectPackagesFragment> {

    public static void injectAppHelper(CollectPackagesFragment instance,
                                       LowPowerModeManager lowPowerModeManager) {
        instance.lowPowerModeManager = lowPowerModeManager;
    }

    /**
     * A LocalStore goes into preferenceStore, the field that other injectors here fill with
     * DriverPreferences.
     */
    public static void injectLocalDataSource(CollectPackagesFragment instance,
                                             LocalStore preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }

    /**
     * The HomeContract is kept as presenter.
     */
    public static void injectHomeDependency(CollectPackagesFragment instance, HomeContract presenter) {
        instance.presenter = presenter;
    }
}
