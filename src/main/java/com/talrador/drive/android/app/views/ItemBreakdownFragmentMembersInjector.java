/*
 * Provides a static setter that gives ItemBreakdownFragment its LowPowerModeManager.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

public abstract class ItemBreakdownFragmentMembersInjector implements MembersInjector<ItemBreakdownFragment> {
  public static void injectUtils(ItemBreakdownFragment instance, LowPowerModeManager utils) {
    // Writes directly to lowPowerModeManager; a null argument is stored as is.
    instance.lowPowerModeManager = utils;
  }
}
