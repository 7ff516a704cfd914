/*
 * Holds a single provider. On each injectMembers call it reads that provider and assigns the
 * result to the fragment's lowPowerModeManager field, through a static setter that other code can
 * also call on its own.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

/**
 * Only the low-power mode manager (the app's UI helper) is set on a GigPhotoViewerFragment.
 */
public final class GigPhotoViewerFragment_MembersInjector implements MembersInjector<GigPhotoViewerFragment> {
  private final Provider<LowPowerModeManager> uiHelperProvider;

  public GigPhotoViewerFragment_MembersInjector(Provider<LowPowerModeManager> uiHelperProvider) {
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<GigPhotoViewerFragment> create(Provider<LowPowerModeManager> uiHelperProvider) {
    return new GigPhotoViewerFragment_MembersInjector(uiHelperProvider);
  }

  @Override
  public void injectMembers(GigPhotoViewerFragment instance) {
    // get() runs on every injection, so whether two fragments share one manager depends on the
    // provider's own scoping.
    injectUiHelper(instance, uiHelperProvider.get());
  }

  public static void injectUiHelper(GigPhotoViewerFragment instance, LowPowerModeManager lowPowerModeManager) {
    instance.lowPowerModeManager = lowPowerModeManager;
  }
}
