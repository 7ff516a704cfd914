package com.talrador.drive.android.app.webview;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fully injected WebViewFragment. Each get() returns a new fragment, never a cached one.
 */
public final class WebViewFragment_Factory implements Factory<WebViewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<WebViewContract.Presenter> presenterProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  private final Provider<LocationStore> locationStoreProvider;

  public WebViewFragment_Factory(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WebViewContract.Presenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<LocationStore> locationStoreProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
  }

  /**
   * The constructor runs before any field is set, so WebViewFragment must not read its injected
   * fields there. They stay null until the calls below finish.
   */
  @Override
  public WebViewFragment get() {
    // Each provider is asked once per fragment. If one throws, the partly filled fragment is
    // dropped and never returned.
    WebViewFragment instance = newInstance();
    // The androidInjector field belongs to the DaggerDialogFragment parent, so that class's
    // injector sets it. The other six fields go through WebViewFragment_MembersInjector.
    DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    WebViewFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    WebViewFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    WebViewFragment_MembersInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    WebViewFragment_MembersInjector.injectTalradorRoomRepository(instance, talradorRoomRepositoryProvider.get());
    WebViewFragment_MembersInjector.injectProfileStore(instance, profileStoreProvider.get());
    WebViewFragment_MembersInjector.injectLocationStore(instance, locationStoreProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. None of them is queried until get().
   */
  public static WebViewFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<WebViewContract.Presenter> presenterProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<ProfileStore> profileStoreProvider,
      Provider<LocationStore> locationStoreProvider) {
    return new WebViewFragment_Factory(androidInjectorProvider, presenterProvider, analyticsManagerProvider, preferenceStoreProvider, talradorRoomRepositoryProvider, profileStoreProvider, locationStoreProvider);
  }

  /**
   * Bare construction with no injection, so callers must fill the fields themselves.
   */
  public static WebViewFragment newInstance() {
    return new WebViewFragment();
  }
}
