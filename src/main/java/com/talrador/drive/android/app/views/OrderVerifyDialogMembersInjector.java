/*
 * Six static setters put analytics, low power mode, driver preferences, the HomeContract
 * presenter, the driver data cache and the Room repository straight into fields of an
 * OrderVerifyDialog. Only references are assigned, so the dialog holds exactly what the caller
 * passed, null included, and a repeated call replaces the field.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

public abstract class OrderVerifyDialogMembersInjector implements MembersInjector<OrderVerifyDialog> {

    public static void injectAnalyticsManager(OrderVerifyDialog instance,
                                              AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    /**
     * The app helper name again carries the LowPowerModeManager, as in the other injectors in this
     * package.
     */
    public static void injectAppHelper(OrderVerifyDialog instance,
                                       LowPowerModeManager lowPowerModeManager) {
        instance.lowPowerModeManager = lowPowerModeManager;
    }

    /**
     * The DriverPreferences is stored in preferenceStore.
     */
    public static void injectLocalDataSource(OrderVerifyDialog instance, DriverPreferences preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }

    /**
     * HomeContract is kept as presenter, matching CollectPackagesFragment, while SupportFragment
     * stores the same type in gigRepository.
     */
    public static void injectHomeDependency(OrderVerifyDialog instance, HomeContract presenter) {
        instance.presenter = presenter;
    }

    /**
     * The DriverDataCache is stored in profileStore.
     */
    public static void injectSessionStore(OrderVerifyDialog instance, DriverDataCache profileStore) {
        instance.profileStore = profileStore;
    }

    public static void injectRepository(OrderVerifyDialog instance, TalradorRoomRepository talradorRoomRepository) {
        instance.talradorRoomRepository = talradorRoomRepository;
    }
}
