/*
 * Meets the MembersInjector contract for ItemBreakdownFragment without setting anything during
 * injectMembers. The only field setter is the static injectUiHelper, which a caller must invoke
 * itself to set lowPowerModeManager.
 */
package com.talrador.drive.android.app.views;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;

import javax.inject.Provider;
import com.talrador.drive.android.app.utils.LowPowerModeManager;

public final class ItemBreakdownFragment_MembersInjector
    implements MembersInjector<ItemBreakdownFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ItemBreakdownFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<ItemBreakdownFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new ItemBreakdownFragment_MembersInjector(androidInjectorProvider);
  }

  /**
   * The body is empty, so calling it changes no field on the fragment, whatever the providers
   * would return.
   */
  @Override
  public void injectMembers(ItemBreakdownFragment instance) {
  }

  public static void injectUiHelper(ItemBreakdownFragment instance, LowPowerModeManager uiHelper) {
    instance.lowPowerModeManager = uiHelper;
  }
}
