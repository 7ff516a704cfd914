/*
 * One static setter that writes the given LowPowerModeManager into SenderInfoDialog's
 * lowPowerModeManager field, without any checks.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

public abstract class SenderInfoDialogMembersInjector implements MembersInjector<SenderInfoDialog> {
  public static void injectDialogHelper(SenderInfoDialog instance,
      LowPowerModeManager lowPowerModeManager) {
    instance.lowPowerModeManager = lowPowerModeManager;
  }
}
