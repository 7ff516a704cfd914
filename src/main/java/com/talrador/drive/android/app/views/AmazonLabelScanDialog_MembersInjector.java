/*
 * Injects an AmazonLabelScanDialog's presenter, preferences, repository, analytics and profile
 * cache from five providers, and offers a static setter for each of those plus the low-power-mode
 * manager. injectMembers fills five fields in one pass. lowPowerModeManager has no provider here
 * and is set only through injectUiHelper. On both paths the profile cache goes into a field called
 * localSettings, so a change to that field's type affects both the provider and
 * injectProfileStore.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.analytics.AnalyticsManager;
import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.data.local.TalradorRoomRepository;
import com.talrador.drive.android.app.home.HomePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;
import com.talrador.drive.android.app.data.local.DriverDataCache;

public final class AmazonLabelScanDialog_MembersInjector implements MembersInjector<AmazonLabelScanDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Typed as the concrete HomePresenter, so the graph must bind that class itself, because Dagger
   * matches the exact type and a binding of only an interface would not satisfy it.
   */
  private final Provider<HomePresenter> presenterProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<TalradorRoomRepository> talradorRoomRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Despite its name, this provider feeds the localSettings field.
   */
  private final Provider<DriverDataCache> profileStoreProvider;

  public AmazonLabelScanDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.talradorRoomRepositoryProvider = talradorRoomRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  public static MembersInjector<AmazonLabelScanDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<TalradorRoomRepository> talradorRoomRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    return new AmazonLabelScanDialog_MembersInjector(
        androidInjectorProvider,
        presenterProvider,
        preferenceStoreProvider,
        talradorRoomRepositoryProvider,
        analyticsManagerProvider,
        profileStoreProvider);
  }

  @Override
  public void injectMembers(AmazonLabelScanDialog instance) {
    // The base injector is set first, so it is in place before the dialog's own fields.
    // Each provider is called once here. Whether calls share an instance depends on how each
    // binding is scoped.
    instance.homePresenter = presenterProvider.get();
    // Values are assigned in the field order shown, and a provider that throws leaves the later
    // fields null.
    instance.preferenceStore = preferenceStoreProvider.get();
    instance.talradorRoomRepository = talradorRoomRepositoryProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    // Last write of the pass. lowPowerModeManager is untouched here, so it keeps whatever
    // injectUiHelper set, whether that call came before or after.
    instance.localSettings = profileStoreProvider.get();
  }

  /**
   * Takes a HomePresenter, matching the provider type, so no cast happens here.
   */
  public static void injectPresenter(
      AmazonLabelScanDialog instance, HomePresenter presenter) {
    instance.homePresenter = presenter;
  }

  public static void injectPreferenceStore(
      AmazonLabelScanDialog instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectTalradorRoomRepository(
      AmazonLabelScanDialog instance,
      TalradorRoomRepository talradorRoomRepository) {
    instance.talradorRoomRepository = talradorRoomRepository;
  }

  public static void injectAnalyticsManager(
      AmazonLabelScanDialog instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Named after the provider, but writes localSettings.
   */
  public static void injectProfileStore(
      AmazonLabelScanDialog instance, DriverDataCache profileStore) {
    instance.localSettings = profileStore;
  }

  /**
   * The only way this class fills lowPowerModeManager. Calling it before injectMembers is fine,
   * since injectMembers does not overwrite that field.
   */
  public static void injectUiHelper(AmazonLabelScanDialog instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }
}
