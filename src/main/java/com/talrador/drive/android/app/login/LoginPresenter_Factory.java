package com.talrador.drive.android.app.login;

import android.content.Context;

import com.talrador.drive.android.app.data.local.NotificationPreferenceStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.remote.service.WebService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a LoginPresenter with its no-argument constructor and then sets five fields on it.
 * LoginPresenter therefore needs a visible no-argument constructor and fields that are not
 * private.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<WebService> webServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<NotificationPreferenceStore> notificationPreferenceStoreProvider;

  private final Provider<Context> contextProvider;

  public LoginPresenter_Factory(
      Provider<WebService> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<NotificationPreferenceStore> notificationPreferenceStoreProvider,
      Provider<Context> contextProvider) {
    this.webServiceProvider = webServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.notificationPreferenceStoreProvider = notificationPreferenceStoreProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Every call returns a new presenter and calls get() once on each provider. Whether the
   * dependencies are shared between presenters depends on how they are bound, not on this class.
   */
  @Override
  public LoginPresenter get() {
    // Fields are assigned only after the constructor returns, so the constructor must not use any
    // injected dependency.
    LoginPresenter instance = newInstance();
    LoginPresenter_MembersInjector.injectWebService(instance, webServiceProvider.get());
    LoginPresenter_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    LoginPresenter_MembersInjector.injectTalradorRoomRepository(
        instance, talradorRoomRepositoryProvider.get());
    LoginPresenter_MembersInjector.injectNotificationPreferenceStore(
        instance, notificationPreferenceStoreProvider.get());
    LoginPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static LoginPresenter_Factory create(
      Provider<WebService> webServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<NotificationPreferenceStore> notificationPreferenceStoreProvider,
      Provider<Context> contextProvider) {
    return new LoginPresenter_Factory(
        webServiceProvider,
        preferenceStoreProvider,
        talradorRoomRepositoryProvider,
        notificationPreferenceStoreProvider,
        contextProvider);
  }

  /**
   * Kept apart from get() so a presenter can be constructed without touching any provider.
   */
  public static LoginPresenter newInstance() {
    return new LoginPresenter();
  }
}
