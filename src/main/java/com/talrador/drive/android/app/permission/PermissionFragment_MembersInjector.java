package com.talrador.drive.android.app.permission;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

/**
 * Sets only the android injector that PermissionFragment inherits through DaggerDialogFragment; no
 * other member of the fragment is touched here.
 */
public final class PermissionFragment_MembersInjector implements MembersInjector<PermissionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public PermissionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<PermissionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new PermissionFragment_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(PermissionFragment instance) {
  }

  public static void injectUiHelper(PermissionFragment instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }
}
