/*
 * Keeps one provider for the low-power mode manager and reads it on every injectMembers call,
 * passing the value to a static setter that assigns lowPowerModeManager.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.data.local.DriverPreferences;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

/**
 * Sets the low-power mode manager (the app's UI helper) and the preference store on a
 * RatingDialog; injectMembers sets only the low-power mode manager.
 */
public final class RatingDialog_MembersInjector implements MembersInjector<RatingDialog> {
  private final Provider<LowPowerModeManager> uiHelperProvider;

  public RatingDialog_MembersInjector(Provider<LowPowerModeManager> uiHelperProvider) {
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<RatingDialog> create(Provider<LowPowerModeManager> uiHelperProvider) {
    return new RatingDialog_MembersInjector(uiHelperProvider);
  }

  @Override
  public void injectMembers(RatingDialog instance) {
    // An exception from get() propagates and leaves lowPowerModeManager unchanged.
    injectUiHelper(instance, uiHelperProvider.get());
  }

  public static void injectUiHelper(RatingDialog instance, LowPowerModeManager lowPowerModeManager) {
    instance.lowPowerModeManager = lowPowerModeManager;
  }

  /**
   * Assigns preferenceStore in one step. No DriverPreferences provider is held here, so the dialog
   * gets a preference store only when some caller passes one in directly.
   */
  public static void injectPreferenceStore(RatingDialog instance, DriverPreferences preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }
}
