/*
 * Sets the web service, route store and preference store fields of a TalradorNotificationManager
 * from three providers. injectMembers queries each provider in that order and passes the value to
 * a static setter that writes one field directly. TalradorNotificationManager_Factory calls these
 * same setters after construction, so adding or renaming a field here needs the matching change
 * there.
 */
package com.talrador.drive.android.app.data.notification;

import com.talrador.drive.android.app.data.local.LocalStore;
import com.talrador.drive.android.app.data.local.RouteStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import api.TalradorApi;

@QualifierMetadata
@DaggerGenerated
public final class TalradorNotificationManager_MembersInjector implements MembersInjector<TalradorNotificationManager> {
  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<RouteStore> routeStoreProvider;

  private final Provider<LocalStore> preferenceStoreProvider;

  /**
   * Instances come only from create, which keeps the providers without calling them.
   */
  private TalradorNotificationManager_MembersInjector(Provider<TalradorApi> webServiceProvider,
      Provider<RouteStore> routeStoreProvider, Provider<LocalStore> preferenceStoreProvider) {
    this.webServiceProvider = webServiceProvider;
    this.routeStoreProvider = routeStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public void injectMembers(TalradorNotificationManager instance) {
    // Each provider is queried per call, so whether two managers share a web service, route store
    // or preference store depends on the scope of those bindings.
    injectWebService(instance, webServiceProvider.get());
    injectRouteStore(instance, routeStoreProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
  }

  public static MembersInjector<TalradorNotificationManager> create(
      Provider<TalradorApi> webServiceProvider, Provider<RouteStore> routeStoreProvider,
      Provider<LocalStore> preferenceStoreProvider) {
    return new TalradorNotificationManager_MembersInjector(webServiceProvider, routeStoreProvider, preferenceStoreProvider);
  }

  /**
   * Plain field assignment: it overwrites any earlier value and stores a null argument unchanged.
   */
  @InjectedFieldSignature("com.talrador.drive.android.app.data.notification.TalradorNotificationManager.preferenceStore")
  public static void injectPreferenceStore(TalradorNotificationManager instance,
      LocalStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  @InjectedFieldSignature("com.talrador.drive.android.app.data.notification.TalradorNotificationManager.routeStore")
  public static void injectRouteStore(TalradorNotificationManager instance, RouteStore routeStore) {
    instance.routeStore = routeStore;
  }

  @InjectedFieldSignature("com.talrador.drive.android.app.data.notification.TalradorNotificationManager.webService")
  public static void injectWebService(TalradorNotificationManager instance, TalradorApi webService) {
    instance.webService = webService;
  }
}
