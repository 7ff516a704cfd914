/*
 * Fills an AmazonLabelSetVerifyDialog's presenter, preference store and profile cache from three
 * providers in injectMembers. It also exposes static setters for two fields that have no provider
 * here: lowPowerModeManager and amazonPickupRepository. The two paths type the presenter
 * differently: the provider yields a HomePresenter, while the static setter takes a HomeView and
 * casts it to HomeContract.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.home.HomePresenter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;
import com.talrador.drive.android.app.data.repositories.LabelSetGenerator;
import com.talrador.drive.android.app.home.HomeContract;
import com.talrador.drive.android.app.home.HomeView;
import com.talrador.drive.android.app.data.local.DriverDataCache;

public final class AmazonLabelSetVerifyDialog_MembersInjector implements MembersInjector<AmazonLabelSetVerifyDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<HomePresenter> presenterProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  private final Provider<DriverDataCache> profileStoreProvider;

  public AmazonLabelSetVerifyDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
  }

  public static MembersInjector<AmazonLabelSetVerifyDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<HomePresenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider,
      Provider<DriverDataCache> profileStoreProvider) {
    return new AmazonLabelSetVerifyDialog_MembersInjector(
        androidInjectorProvider, presenterProvider, preferenceStoreProvider, profileStoreProvider);
  }

  @Override
  public void injectMembers(AmazonLabelSetVerifyDialog instance) {
    // The provider's HomePresenter is assigned without a cast, so the field accepts that class
    // directly.
    instance.presenter = presenterProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
    // The profile cache is stored in driverDataCache, whatever the provider's name suggests.
    instance.driverDataCache = profileStoreProvider.get();
  }

  public static void injectPresenter(
      AmazonLabelSetVerifyDialog instance, HomeView presenter) {
    // The HomeView passed in must also implement HomeContract; otherwise this throws
    // ClassCastException and the field keeps its old value.
    instance.presenter = (HomeContract) presenter;
  }

  public static void injectPreferenceStore(
      AmazonLabelSetVerifyDialog instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectProfileStore(
      AmazonLabelSetVerifyDialog instance, DriverDataCache profileStore) {
    instance.driverDataCache = profileStore;
  }

  /**
   * Sets lowPowerModeManager, which injectMembers never touches, so this setter is its only source
   * in this class.
   */
  public static void injectUiHelper(AmazonLabelSetVerifyDialog instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }

  /**
   * Writes the LabelSetGenerator into amazonPickupRepository. No provider exists for it here, so
   * callers must supply it through this setter.
   */
  public static void injectLabelSetRepository(AmazonLabelSetVerifyDialog instance, LabelSetGenerator labelSetRepository) {
    instance.amazonPickupRepository = labelSetRepository;
  }
}
