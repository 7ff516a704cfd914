/*
 * Builds TalradorNotificationManager instances. get constructs one from the Context, then fills
 * its web service, route store and preference store fields through the static setters of
 * TalradorNotificationManager_MembersInjector. Each call to get yields a new manager and queries
 * all four providers again.
 */
package com.talrador.drive.android.app.data.notification;

import android.content.Context;

import com.talrador.drive.android.app.data.local.LocalStore;
import com.talrador.drive.android.app.data.local.RouteStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import api.TalradorApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TalradorNotificationManager_Factory implements Factory<TalradorNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<RouteStore> routeStoreProvider;

  private final Provider<LocalStore> preferenceStoreProvider;

  /**
   * Private constructor: create is the only way in, and it stores the four providers without
   * calling them.
   */
  private TalradorNotificationManager_Factory(Provider<Context> contextProvider,
      Provider<TalradorApi> webServiceProvider, Provider<RouteStore> routeStoreProvider,
      Provider<LocalStore> preferenceStoreProvider) {
    this.contextProvider = contextProvider;
    this.webServiceProvider = webServiceProvider;
    this.routeStoreProvider = routeStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public TalradorNotificationManager get() {
    // The Context goes through the constructor and the other three dependencies are set as fields
    // afterwards, so they are still unset while the constructor runs.
    TalradorNotificationManager instance = newInstance(contextProvider.get());
    // Fields are set in the same order injectMembers uses: web service, route store, then
    // preference store.
    TalradorNotificationManager_MembersInjector.injectWebService(instance, webServiceProvider.get());
    TalradorNotificationManager_MembersInjector.injectRouteStore(instance, routeStoreProvider.get());
    TalradorNotificationManager_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    return instance;
  }

  public static TalradorNotificationManager_Factory create(Provider<Context> contextProvider,
      Provider<TalradorApi> webServiceProvider, Provider<RouteStore> routeStoreProvider,
      Provider<LocalStore> preferenceStoreProvider) {
    return new TalradorNotificationManager_Factory(contextProvider, webServiceProvider, routeStoreProvider, preferenceStoreProvider);
  }

  /**
   * Only constructs the manager; none of its injected fields are set by this method.
   */
  public static TalradorNotificationManager newInstance(Context context) {
    return new TalradorNotificationManager(context);
  }
}
