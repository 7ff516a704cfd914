package com.talrador.drive.android.app.permission;

import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

/**
 * Sets the one injected member of PermissionFragment, its LowPowerModeManager (bound as the ui
 * helper); no other member of the fragment is touched here.
 */
public final class PermissionFragment_MembersInjector implements MembersInjector<PermissionFragment> {
  private final Provider<LowPowerModeManager> uiHelperProvider;

  public PermissionFragment_MembersInjector(
      Provider<LowPowerModeManager> uiHelperProvider) {
    this.uiHelperProvider = uiHelperProvider;
  }

  public static MembersInjector<PermissionFragment> create(
      Provider<LowPowerModeManager> uiHelperProvider) {
    return new PermissionFragment_MembersInjector(uiHelperProvider);
  }

  @Override
  public void injectMembers(PermissionFragment instance) {
    injectUiHelper(instance, uiHelperProvider.get());
  }

  public static void injectUiHelper(PermissionFragment instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }
}
