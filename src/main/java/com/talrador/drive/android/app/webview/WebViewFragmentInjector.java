/*
 * Static setters that Hilt members injection uses to write each dependency of WebViewFragment into
 * a field. Several method names differ from the fields they set, so go by the assignment when
 * tracing a dependency.
 */
package com.talrador.drive.android.app.webview;

import api.TalradorApi;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

public abstract class WebViewFragmentInjector implements MembersInjector<WebViewFragment> {
    public static void injectAnalyticsManager(WebViewFragment instance, AnalyticsManager analyticsManager) {
        instance.analyticsManager = analyticsManager;
    }

    /**
     * A MapPosition ends up in locationStore.
     */
    public static void injectLocalPreferences(WebViewFragment instance, MapPosition localPreferences) {
        instance.locationStore = localPreferences;
    }

    /**
     * Writes the LowPowerModeManager into lowPowerModeManager, whatever the parameter is called.
     */
    public static void injectSessionHelper(WebViewFragment instance, LowPowerModeManager sessionHelper) {
        instance.lowPowerModeManager = sessionHelper;
    }

    /**
     * DriverPreferences goes into preferenceStore.
     */
    public static void injectLocalDataStore(WebViewFragment instance, DriverPreferences driverPreferences) {
        instance.preferenceStore = driverPreferences;
    }

    /**
     * Takes a WebViewPresenter, despite the method name, and stores it in presenter.
     */
    public static void injectWebViewView(WebViewFragment instance, WebViewPresenter webViewView) {
        instance.presenter = webViewView;
    }

    /**
     * DriverDataCache goes into profileStore.
     */
    public static void injectLocalUserStore(WebViewFragment instance, DriverDataCache localStore) {
        instance.profileStore = localStore;
    }

    /**
     * Assigns roomRepository, not a field named talradorRepository.
     */
    public static void injectTalradorRepository(WebViewFragment instance, TalradorRoomRepository talradorRoomRepository) {
        instance.roomRepository = talradorRoomRepository;
    }

    /**
     * The TalradorApi goes into webService.
     */
    public static void injectApiService(WebViewFragment instance, TalradorApi talradorApi) {
        instance.webService = talradorApi;
    }
}
