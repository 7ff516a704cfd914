/*
 * Sets seven fields on a LoginActivity that already exists. The constructor, or create, keeps one
 * provider per field. injectMembers reads each provider once and passes the value to a matching
 * static setter, which writes the field directly. That direct access works because LoginActivity
 * shares this package. No value is checked for null. If a provider throws partway through, the
 * earlier fields stay set and the later ones are left untouched.
 */
package com.talrador.drive.android.app.login;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository;

import api.SupportChatApi;
import api.TalradorApi;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  // Typed as the LoginContract interface, although the activity field it fills holds a
  // LoginPresenter; the cast in injectLoginPresenter bridges the two.
  private final Provider<LoginContract> loginPresenterProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<SupportChatApi> supportApiProvider;

  private final Provider<BarcodeScannerRepository> barcodeScannerRepositoryProvider;

  private final Provider<TalradorApi> webServiceProvider;

  // Seven providers, one for each of LoginActivity's own fields.
  public LoginActivity_MembersInjector(
      Provider<LoginContract> loginPresenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<SupportChatApi> supportApiProvider,
      Provider<BarcodeScannerRepository> barcodeScannerRepositoryProvider,
      Provider<TalradorApi> webServiceProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.supportApiProvider = supportApiProvider;
    this.barcodeScannerRepositoryProvider = barcodeScannerRepositoryProvider;
    this.webServiceProvider = webServiceProvider;
  }

  // Takes the same arguments, in the same order, as the constructor. Each provider has a different
  // type argument, so misordered arguments fail to compile.
  public static MembersInjector<LoginActivity> create(
      Provider<LoginContract> loginPresenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<SupportChatApi> supportApiProvider,
      Provider<BarcodeScannerRepository> barcodeScannerRepositoryProvider,
      Provider<TalradorApi> webServiceProvider) {
    return new LoginActivity_MembersInjector(loginPresenterProvider, preferenceStoreProvider, analyticsManagerProvider, talradorRoomRepositoryProvider, supportApiProvider, barcodeScannerRepositoryProvider, webServiceProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectLoginPresenter(instance, loginPresenterProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    injectSupportApi(instance, supportApiProvider.get());
    injectBarcodeScannerRepository(instance, barcodeScannerRepositoryProvider.get());
    injectWebService(instance, webServiceProvider.get());
  }

  /**
   * The binding is the activity-scoped LoginPresenter, shared with LoginFragment and MfaFragment.
   */
  public static void injectLoginPresenter(LoginActivity instance,
      LoginContract loginPresenter) {
    // The cast throws ClassCastException at injection time if the bound LoginContract is any other
    // implementation, so any replacement binding must still be a LoginPresenter.
    instance.loginPresenter = (LoginPresenter) loginPresenter;
  }

  public static void injectPreferenceStore(LoginActivity instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectAnalyticsManager(LoginActivity instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectTalradorRoomRepository(LoginActivity instance,
      TalradorRoomRepository talradorRoomRepository) {
    // The parameter is named talradorRoomRepository, but the field it fills is roomRepository.
    instance.roomRepository = talradorRoomRepository;
  }

  /**
   * The SupportChatApi argument is stored in sessionStore.
   */
  public static void injectSupportApi(LoginActivity instance, SupportChatApi supportApi) {
    instance.sessionStore = supportApi;
  }

  public static void injectBarcodeScannerRepository(LoginActivity instance,
      BarcodeScannerRepository barcodeScannerRepository) {
    instance.barcodeScannerRepository = barcodeScannerRepository;
  }

  public static void injectWebService(LoginActivity instance, TalradorApi webService) {
    // Overwrites any webService the activity already held; repeated injection replaces it with the
    // provider's current value.
    instance.webService = webService;
  }
}
