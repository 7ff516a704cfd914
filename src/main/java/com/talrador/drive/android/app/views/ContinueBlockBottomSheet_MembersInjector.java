package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.home.HomeContract;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.home.HomeView;

/**
 * Sets the presenter and preference store on a ContinueBlockBottomSheet; the presenter arrives as
 * the HomeContract.Presenter interface.
 */
public final class ContinueBlockBottomSheet_MembersInjector
    implements MembersInjector<ContinueBlockBottomSheet> {
  private final Provider<HomeContract.Presenter> presenterProvider;

  private final Provider<DriverPreferences> preferenceStoreProvider;

  public ContinueBlockBottomSheet_MembersInjector(
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider) {
    this.presenterProvider = presenterProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static MembersInjector<ContinueBlockBottomSheet> create(
      Provider<HomeContract.Presenter> presenterProvider,
      Provider<DriverPreferences> preferenceStoreProvider) {
    return new ContinueBlockBottomSheet_MembersInjector(
        presenterProvider, preferenceStoreProvider);
  }

  /**
   * The presenter is assigned before the preference store. If the presenter provider throws, the
   * store field is left unset.
   */
  @Override
  public void injectMembers(ContinueBlockBottomSheet instance) {
    instance.presenter = presenterProvider.get();
    instance.preferenceStore = preferenceStoreProvider.get();
  }

  /**
   * Sets only the presenter and leaves the preference store as it was.
   */
  public static void injectPresenter(
      com.talrador.drive.android.app.views.ContinueBlockBottomSheet instance,
      HomeView presenter) {
    instance.presenter = presenter;
  }

  public static void injectPreferenceStore(
      com.talrador.drive.android.app.views.ContinueBlockBottomSheet instance,
      DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
