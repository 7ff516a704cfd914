package com.talrador.drive.android.app.webview;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import api.TalradorApi;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

/**
 * Fills fields on a WebViewFragment that already exists, such as one the framework recreated. It
 * never constructs one.
 */
public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WebViewContract.Presenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<MapPosition> locationStoreProvider;

  public WebViewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WebViewContract.Presenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<MapPosition> locationStoreProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WebViewContract.Presenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<MapPosition> locationStoreProvider) {
    return new WebViewFragment_MembersInjector(androidInjectorProvider, presenterProvider, analyticsManagerProvider, preferenceStoreProvider, talradorRoomRepositoryProvider, profileStoreProvider, locationStoreProvider);
  }

  /**
   * Every provider is asked again on each call, so a second call replaces every field. If a
   * provider throws partway, the fragment keeps the fields set before it, and the later ones keep
   * their old values.
   */
  @Override
  public void injectMembers(WebViewFragment instance) {
    // The parent-class field is set first, then this class's fields in declaration order. This
    // matches WebViewFragment_Factory.get().
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    injectProfileStore(instance, profileStoreProvider.get());
    injectLocationStore(instance, locationStoreProvider.get());
  }

  /**
   * These methods write package-visible fields directly, so WebViewFragment's fields must stay
   * non-private, keep these names and stay in this package. There is no null check, and a null
   * argument is stored as is.
   */
  public static void injectPresenter(WebViewFragment instance, WebViewContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsManager(WebViewFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceStore(WebViewFragment instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(WebViewFragment instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.roomRepository = talradorRoomRepository;
  }

  public static void injectProfileStore(WebViewFragment instance, DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }

  public static void injectLocationStore(WebViewFragment instance, MapPosition locationStore) {
    instance.locationStore = locationStore;
  }

  public static void injectWebService(WebViewFragment instance, TalradorApi webService) {
    instance.webService = webService;
  }

  public static void injectUiHelper(WebViewFragment instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }

  public static void injectWebViewPresenter(WebViewFragment instance, WebViewPresenter webViewPresenter) {
    instance.presenter = webViewPresenter;
  }
}
