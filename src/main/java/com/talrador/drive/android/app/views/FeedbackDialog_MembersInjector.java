/*
 * Sets the low-power mode manager on a FeedbackDialog, with injectMembers reading the provider
 * once and handing the value to injectUiHelper.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

/**
 * Only the low-power mode manager (the app's UI helper) is set on a FeedbackDialog.
 */
public final class FeedbackDialog_MembersInjector implements MembersInjector<FeedbackDialog> {
  private final Provider<LowPowerModeManager> uiHelperProvider;

  public FeedbackDialog_MembersInjector(Provider<LowPowerModeManager> uiHelperProvider) {
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<FeedbackDialog> create(Provider<LowPowerModeManager> uiHelperProvider) {
    return new FeedbackDialog_MembersInjector(uiHelperProvider);
  }

  @Override
  public void injectMembers(FeedbackDialog instance) {
    // Going through the static helper keeps a single place that writes lowPowerModeManager, so
    // renaming that field needs an edit only in injectUiHelper.
    injectUiHelper(instance, uiHelperProvider.get());
  }

  public static void injectUiHelper(FeedbackDialog instance, LowPowerModeManager lowPowerModeManager) {
    instance.lowPowerModeManager = lowPowerModeManager;
  }
}
