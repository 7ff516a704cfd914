/*
 * Supplies an AnalyticsManager to the graph by calling the module's provideAnalyticsManager with
 * five dependencies taken from providers. get() resolves the providers in a fixed order and passes
 * the results to the static method, which other wiring can also call directly with values it
 * already has. The static method checks what the module returns and throws a NullPointerException
 * with a fixed message if it is null. A caller of get() therefore receives either a non-null
 * manager or an exception.
 */
package com.talrador.drive.android.app.di;

import android.app.Application;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.LocationStore;
import com.talrador.drive.android.app.data.local.PreferenceStore;
import com.talrador.drive.android.app.data.local.ProfileStore;
import com.talrador.drive.android.app.data.remote.service.AnalyticsWebService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Factory<AnalyticsManager> {
  /**
   * Held directly rather than through a provider, because provideAnalyticsManager is an instance
   * method on this module object.
   */
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<AnalyticsWebService> analyticsWebServiceProvider;

  private final Provider<PreferenceStore> preferenceStoreProvider;

  private final Provider<LocationStore> locationStoreProvider;

  private final Provider<ProfileStore> profileStoreProvider;

  public AnalyticsModule_ProvideAnalyticsManagerFactory(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsWebService> analyticsWebServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<ProfileStore> profileStoreProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.analyticsWebServiceProvider = analyticsWebServiceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.locationStoreProvider = locationStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  /**
   * Each call resolves all five providers again and calls the module again. Whether the same
   * manager comes back depends on how the component wraps this factory, not on this code.
   */
  @Override
  public AnalyticsManager get() {
    return provideAnalyticsManager(module, applicationProvider.get(), analyticsWebServiceProvider.get(), preferenceStoreProvider.get(), locationStoreProvider.get(), profileStoreProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsManagerFactory create(AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<AnalyticsWebService> analyticsWebServiceProvider,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<LocationStore> locationStoreProvider,
      Provider<ProfileStore> profileStoreProvider) {
    return new AnalyticsModule_ProvideAnalyticsManagerFactory(module, applicationProvider, analyticsWebServiceProvider, preferenceStoreProvider, locationStoreProvider, profileStoreProvider);
  }

  /**
   * Static, so callers that already hold the five values can skip the providers. It still applies
   * the same null check to the module's result.
   */
  public static AnalyticsManager provideAnalyticsManager(AnalyticsModule instance,
      Application application, AnalyticsWebService analyticsWebService,
      PreferenceStore preferenceStore, LocationStore locationStore,
      ProfileStore profileStore) {
    // A module method returning null stops here with a NullPointerException carrying this message,
    // before the null can reach whoever asked for the manager.
    return Preconditions.checkNotNull(instance.provideAnalyticsManager(application, analyticsWebService, preferenceStore, locationStore, profileStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
