package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import api.TalradorApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import api.SupportChatApi;
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository;

/**
 * Fills an existing LoginActivity. Android constructs activities itself, so this type has an
 * injector but no factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<TalradorApi> webServiceProvider;

  // Five providers: the first feeds the field inherited from the activity's base class, and the
  // other four feed LoginActivity's own fields.
  public LoginActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TalradorApi> webServiceProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.loginPresenterProvider = loginPresenterProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.webServiceProvider = webServiceProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<LoginPresenter> loginPresenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TalradorApi> webServiceProvider) {
    return new LoginActivity_MembersInjector(dispatchingAndroidInjectorProvider, loginPresenterProvider, preferenceStoreProvider, analyticsManagerProvider, webServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // The superclass member is set before the subclass fields, so the base class's injector is in
    // place before any of LoginActivity's own dependencies.
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectWebService(instance, webServiceProvider.get());
  }

  public static void injectLoginPresenter(LoginActivity instance,
      LoginPresenter loginPresenter) {
    instance.loginPresenter = loginPresenter;
  }

  public static void injectPreferenceStore(LoginActivity instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectAnalyticsManager(LoginActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectWebService(LoginActivity instance, TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectTalradorRoomRepository(LoginActivity instance, TalradorRoomRepository talradorRoomRepository) {
    instance.roomRepository = talradorRoomRepository;
  }

  public static void injectSupportApi(LoginActivity instance, SupportChatApi supportApi) {
    instance.sessionStore = supportApi;
  }

  public static void injectBarcodeScannerRepository(LoginActivity instance, BarcodeScannerRepository barcodeScannerRepository) {
    instance.barcodeScannerRepository = barcodeScannerRepository;
  }
}
