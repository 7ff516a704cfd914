/*
 * Builds ready-to-use IDVHelperFragment objects for Dagger. get constructs one through newInstance
 * and then fills three fields using the static setters of IDVHelperFragment_MembersInjector, so
 * this factory and that injector must stay in step when a field is added or renamed. The four
 * providers are stored at construction. get reads the preference store, web service and analytics
 * manager providers, each once per call.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import api.TalradorApi;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IDVHelperFragment_Factory implements Factory<IDVHelperFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<TalradorApi> webServiceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public IDVHelperFragment_Factory(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.webServiceProvider = webServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Each call returns a fresh fragment. Injection reuses the injector's static setters in the same
   * order: preference store, web service, analytics manager.
   */
  @Override
  public IDVHelperFragment get() {
    IDVHelperFragment instance = newInstance();
    // The new fragment lives only in a local variable until the return. If any provider throws,
    // get propagates the exception and no partly filled instance escapes to the caller.
    IDVHelperFragment_MembersInjector.injectPreferenceStore(
        instance, preferenceStoreProvider.get());
    IDVHelperFragment_MembersInjector.injectWebService(instance, webServiceProvider.get());
    IDVHelperFragment_MembersInjector.injectAnalyticsManager(
        instance, analyticsManagerProvider.get());
    return instance;
  }

  public static IDVHelperFragment_Factory create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<TalradorApi> webServiceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new IDVHelperFragment_Factory(
        androidInjectorProvider,
        preferenceStoreProvider,
        webServiceProvider,
        analyticsManagerProvider);
  }

  /**
   * Plain no-argument construction with no fields set. Callers who use it directly must then set
   * the fields themselves, for example through the members injector's static setters.
   */
  public static IDVHelperFragment newInstance() {
    return new IDVHelperFragment();
  }
}
