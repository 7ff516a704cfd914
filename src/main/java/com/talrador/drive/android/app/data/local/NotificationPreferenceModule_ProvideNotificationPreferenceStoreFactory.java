package com.talrador.drive.android.app.data.local;

import com.talrador.drive.android.app.data.remote.service.WebService;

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

  private final Provider<WebService> webServiceProvider;

  public NotificationPreferenceModule_ProvideNotificationPreferenceStoreFactory(
      NotificationPreferenceModule notificationPreferenceModule,
      Provider<WebService> webServiceProvider) {
    this.notificationPreferenceModule = notificationPreferenceModule;
    this.webServiceProvider = webServiceProvider;
  }

  @Override
  public NotificationPreferenceStore get() {
    return provideNotificationPreferenceStore(notificationPreferenceModule, webServiceProvider.get());
  }

  public static NotificationPreferenceModule_ProvideNotificationPreferenceStoreFactory create(
      NotificationPreferenceModule notificationPreferenceModule,
      Provider<WebService> webServiceProvider) {
    return new NotificationPreferenceModule_ProvideNotificationPreferenceStoreFactory(notificationPreferenceModule, webServiceProvider);
  }

  public static NotificationPreferenceStore provideNotificationPreferenceStore(
      NotificationPreferenceModule instance, WebService webService) {
    // A null from the module's method fails here with this message instead of reaching dependents.
    // Each get call also requests a WebService from its provider again.
    return Preconditions.checkNotNull(instance.provideNotificationPreferenceStore(webService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
