/*
 * Sets the lowPowerModeManager field of a SenderInfoDialog from a provider held by the injector.
 * injectMembers fetches a value and passes it to the static injectUiHelper, which can also be
 * called alone to assign a given manager without any provider.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

/**
 * Only the low-power mode manager (the app's UI helper) is set on a SenderInfoDialog.
 */
public final class SenderInfoDialog_MembersInjector implements MembersInjector<SenderInfoDialog> {
  private final Provider<LowPowerModeManager> uiHelperProvider;

  public SenderInfoDialog_MembersInjector(Provider<LowPowerModeManager> uiHelperProvider) {
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<SenderInfoDialog> create(Provider<LowPowerModeManager> uiHelperProvider) {
    return new SenderInfoDialog_MembersInjector(uiHelperProvider);
  }

  @Override
  public void injectMembers(SenderInfoDialog instance) {
    // The value is fetched at injection time, not when the injector is created, so each call asks
    // the provider again.
    injectUiHelper(instance, uiHelperProvider.get());
  }

  public static void injectUiHelper(SenderInfoDialog instance, LowPowerModeManager lowPowerModeManager) {
    instance.lowPowerModeManager = lowPowerModeManager;
  }
}
