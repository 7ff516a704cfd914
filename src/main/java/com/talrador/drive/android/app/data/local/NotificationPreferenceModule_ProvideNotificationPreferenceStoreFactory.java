/*
 * Supplies a NotificationPreferenceStore by passing a TalradorApi from its provider to the
 * module's provideNotificationPreferenceStore method. get delegates to the static
 * provideNotificationPreferenceStore, which callers may also use directly with their own module
 * and API. create and the constructor only store the module and the provider; nothing is fetched
 * until get is called.
 */
package com.talrador.drive.android.app.data.local;

import api.TalradorApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NotificationPreferenceModule_ProvideNotificationPreferenceStoreFactory implements Factory<NotificationPreferenceStore> {
  private final NotificationPreferenceModule notificationPreferenceModule;

  private final Provider<TalradorApi> webServiceProvider;

  public NotificationPreferenceModule_ProvideNotificationPreferenceStoreFactory(
      NotificationPreferenceModule notificationPreferenceModule,
      Provider<TalradorApi> webServiceProvider) {
    this.notificationPreferenceModule = notificationPreferenceModule;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public NotificationPreferenceStore get() {
    // No instance is cached here: the module method runs on every call, so any sharing of the
    // store must come from the module or from a scoped wrapper.
    return provideNotificationPreferenceStore(notificationPreferenceModule, webServiceProvider.get());
  }

  // Same result as the constructor; it exists so callers can build the factory without naming the
  // class with new.
  public static NotificationPreferenceModule_ProvideNotificationPreferenceStoreFactory create(
      NotificationPreferenceModule notificationPreferenceModule,
      Provider<TalradorApi> webServiceProvider) {
    return new NotificationPreferenceModule_ProvideNotificationPreferenceStoreFactory(notificationPreferenceModule, webServiceProvider);
  }

  // Static so that code holding a module and an API instance can get the store without a provider.
  public static NotificationPreferenceStore provideNotificationPreferenceStore(
      NotificationPreferenceModule instance, TalradorApi webService) {
    // A null from the module's method fails here with this message instead of reaching dependents.
    // Each get call also requests a TalradorApi from its provider again.
    return Preconditions.checkNotNull(instance.provideNotificationPreferenceStore(webService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
