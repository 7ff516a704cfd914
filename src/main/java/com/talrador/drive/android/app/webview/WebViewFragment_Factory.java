/*
 * Builds a WebViewFragment for Dagger by calling its no-argument constructor and then filling six
 * fields through the static setters of WebViewFragment_MembersInjector. The seven providers are
 * captured once at construction, and get pulls one value from six of them each time it runs, so
 * every call produces a new fragment. Whether the pulled values are shared or newly made depends
 * on how each provider is scoped.
 */
package com.talrador.drive.android.app.webview;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.MapPosition;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebViewFragment_Factory implements Factory<WebViewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WebViewPresenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<MapPosition> locationStoreProvider;

  /**
   * Only stores the providers, without null checks; no provider is asked for a value until get
   * runs.
   */
  public WebViewFragment_Factory(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WebViewPresenter> presenterProvider,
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

  @Override
  public WebViewFragment get() {
    // The fragment exists before any provider is asked, so if a provider throws, the partly filled
    // fragment is dropped because it is never returned.
    WebViewFragment instance = newInstance();
    // The six fields go through WebViewFragment_MembersInjector.
    WebViewFragment_MembersInjector.injectWebViewPresenter(instance, presenterProvider.get());
    WebViewFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    WebViewFragment_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    WebViewFragment_MembersInjector.injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    // The DriverDataCache taken from profileStoreProvider ends up in the fragment's profileStore
    // field through the setter named injectSessionStore.
    WebViewFragment_MembersInjector.injectSessionStore(instance, profileStoreProvider.get());
    WebViewFragment_MembersInjector.injectLocationStore(instance, locationStoreProvider.get());
    return instance;
  }

  public static WebViewFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WebViewPresenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<MapPosition> locationStoreProvider) {
    // Same as the constructor, with the providers in the same order: injector, presenter,
    // analytics, preferences, room repository, profile store, location store.
    return new WebViewFragment_Factory(androidInjectorProvider, presenterProvider, analyticsManagerProvider, preferenceStoreProvider, talradorRoomRepositoryProvider, profileStoreProvider, locationStoreProvider);
  }

  /**
   * Returns a fragment with no fields set; a caller that uses this directly must inject the
   * fragment itself, for example with WebViewFragment_MembersInjector.injectMembers.
   */
  public static WebViewFragment newInstance() {
    return new WebViewFragment();
  }
}
