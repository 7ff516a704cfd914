package com.talrador.drive.android.app.views;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

/**
 * Sets only the dispatching Android injector declared by the DaggerDialogFragment base; no other
 * field of the dialog is assigned here.
 */
public final class SenderInfoDialog_MembersInjector implements MembersInjector<SenderInfoDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public SenderInfoDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<SenderInfoDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new SenderInfoDialog_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(SenderInfoDialog instance) {
    // A fresh value is fetched from the provider on every injectMembers call.
  }

  public static void injectUiHelper(SenderInfoDialog instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }
}
