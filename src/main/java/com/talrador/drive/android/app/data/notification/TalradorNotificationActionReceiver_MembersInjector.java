/*
 * Sets the web service, notification manager and route store fields of a
 * TalradorNotificationActionReceiver from three providers. injectMembers fetches a value from each
 * provider and hands it to the matching static inject method, which writes one field directly.
 * Code that already holds a value can call those static methods alone.
 */
package com.talrador.drive.android.app.data.notification;

import com.talrador.drive.android.app.data.local.RouteStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import api.TalradorApi;

@QualifierMetadata
@DaggerGenerated
public final class TalradorNotificationActionReceiver_MembersInjector implements MembersInjector<TalradorNotificationActionReceiver> {
  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<TalradorNotificationManager> talradorNotificationManagerProvider;

  private final Provider<RouteStore> routeStoreProvider;

  /**
   * The constructor is private, so instances come only from create, which stores the providers
   * unchanged without calling them.
   */
  private TalradorNotificationActionReceiver_MembersInjector(Provider<TalradorApi> webServiceProvider,
      Provider<TalradorNotificationManager> talradorNotificationManagerProvider,
      Provider<RouteStore> routeStoreProvider) {
    this.webServiceProvider = webServiceProvider;
    this.talradorNotificationManagerProvider = talradorNotificationManagerProvider;
    this.routeStoreProvider = routeStoreProvider;
  }

  @Override
  public void injectMembers(TalradorNotificationActionReceiver instance) {
    // Every provider is queried on each call, so whether instances are shared depends on how each
    // binding is scoped. Fields are set in this order: webService, talradorNotificationManager,
    // routeStore.
    injectWebService(instance, webServiceProvider.get());
    injectTalradorNotificationManager(instance, talradorNotificationManagerProvider.get());
    injectRouteStore(instance, routeStoreProvider.get());
  }

  /**
   * No provider is queried here; values are fetched later, each time injectMembers runs.
   */
  public static MembersInjector<TalradorNotificationActionReceiver> create(
      Provider<TalradorApi> webServiceProvider,
      Provider<TalradorNotificationManager> talradorNotificationManagerProvider,
      Provider<RouteStore> routeStoreProvider) {
    return new TalradorNotificationActionReceiver_MembersInjector(webServiceProvider, talradorNotificationManagerProvider, routeStoreProvider);
  }

  /**
   * Writes the field by plain assignment, so the field must stay visible from this package, and a
   * null argument is stored as is.
   */
  @InjectedFieldSignature("com.talrador.drive.android.app.data.notification.TalradorNotificationActionReceiver.talradorNotificationManager")
  public static void injectTalradorNotificationManager(
      TalradorNotificationActionReceiver instance,
      TalradorNotificationManager talradorNotificationManager) {
    instance.talradorNotificationManager = talradorNotificationManager;
  }

  /**
   * Like the other setters, this overwrites any value already in the field, so calling it after
   * injectMembers replaces the injected route store.
   */
  @InjectedFieldSignature("com.talrador.drive.android.app.data.notification.TalradorNotificationActionReceiver.routeStore")
  public static void injectRouteStore(TalradorNotificationActionReceiver instance,
      RouteStore routeStore) {
    instance.routeStore = routeStore;
  }

  @InjectedFieldSignature("com.talrador.drive.android.app.data.notification.TalradorNotificationActionReceiver.webService")
  public static void injectWebService(TalradorNotificationActionReceiver instance,
      TalradorApi webService) {
    instance.webService = webService;
  }
}
