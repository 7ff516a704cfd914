/*
 * Fills the dependency fields of a RouteOverviewFragment that already exists, using providers it
 * stored when it was built. The constructor and create only keep the providers, so nothing is
 * fetched until injectMembers runs. injectMembers then asks the preference, analytics, profile and
 * ui-helper providers for a value, in that order, and passes each value to a static setter. Each
 * setter writes one fragment field directly, and a caller that already holds a value can call a
 * setter on its own to set just that field.
 */
package com.talrador.drive.android.app.route.active.overview;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.DriverDataCache;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

public final class RouteOverviewFragment_MembersInjector implements MembersInjector<RouteOverviewFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  private final Provider<LowPowerModeManager> uiHelperProvider;

  public RouteOverviewFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<LowPowerModeManager> uiHelperProvider) {
    // Only references are kept here, and no provider is called, so an error inside a binding shows
    // up when injectMembers runs, not when the injector is built.
    this.androidInjectorProvider = androidInjectorProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<RouteOverviewFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverDataCache> profileStoreProvider,
      Provider<LowPowerModeManager> uiHelperProvider) {
    return new RouteOverviewFragment_MembersInjector(
        androidInjectorProvider,
        preferenceStoreProvider,
        analyticsManagerProvider,
        profileStoreProvider,
        uiHelperProvider);
  }

  /**
   * Every call asks the providers again, so calling it twice replaces the fields a second time.
   * Whether get returns a new object or a shared one depends on how each binding is scoped. A null
   * fragment is not checked for: the preference provider is asked first, and the write to the
   * first field then throws NullPointerException.
   */
  @Override
  public void injectMembers(RouteOverviewFragment instance) {
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectProfileStore(instance, profileStoreProvider.get());
    injectUiHelper(instance, uiHelperProvider.get());
  }

  /**
   * The setters write straight to the fragment's fields, so those fields must stay visible within
   * this package, and making one private stops this class from compiling.
   */
  public static void injectAnalyticsManager(RouteOverviewFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectPreferenceStore(RouteOverviewFragment instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectProfileStore(RouteOverviewFragment instance,
      DriverDataCache profileStore) {
    instance.profileStore = profileStore;
  }

  /**
   * The value from the ui-helper provider goes into the lowPowerModeManager field, so a rename on
   * either side must keep this mapping.
   */
  public static void injectUiHelper(RouteOverviewFragment instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }
}
