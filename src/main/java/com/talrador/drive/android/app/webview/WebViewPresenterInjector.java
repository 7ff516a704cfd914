package com.talrador.drive.android.app.webview;

import api.TalradorApi;

import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.token.AccessTokenRepository;

import dagger.MembersInjector;

/**
 * Static setters that Hilt members injection uses for WebViewPresenter, each writing one
 * dependency into one field.
 */
public abstract class WebViewPresenterInjector implements MembersInjector<WebViewPresenter> {
    public static void injectAccessTokenRepository(WebViewPresenter instance, AccessTokenRepository accessTokenRepository) {
        instance.accessTokenRepository = accessTokenRepository;
    }

    /**
     * DriverPreferences goes into preferenceStore.
     */
    public static void injectLocalDataStore(WebViewPresenter instance, DriverPreferences preferenceStore) {
        instance.preferenceStore = preferenceStore;
    }

    /**
     * DriverDataCache goes into profileStore.
     */
    public static void injectLocalUserStore(WebViewPresenter instance, DriverDataCache localUserStore) {
        instance.profileStore = localUserStore;
    }

    /**
     * TalradorApi is stored as webService.
     */
    public static void injectApiService(WebViewPresenter instance, TalradorApi talradorApi) {
        instance.webService = talradorApi;
    }
}
