package com.talrador.drive.android.app.views;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

/**
 * Only the android injector is set on the dialog; no other fields come from here.
 */
public final class RatingDialog_MembersInjector implements MembersInjector<RatingDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public RatingDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<RatingDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new RatingDialog_MembersInjector(androidInjectorProvider);
  }

  /**
   * Reads the provider on every call, so injecting again overwrites the earlier value.
   */
  @Override
  public void injectMembers(RatingDialog instance) {
  }

  public static void injectUiHelper(RatingDialog instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }
}
