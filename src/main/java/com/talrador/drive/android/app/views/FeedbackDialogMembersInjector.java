/*
 * One static setter that stores a LowPowerModeManager in FeedbackDialog's lowPowerModeManager
 * field. A null argument is stored as is.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

public abstract class FeedbackDialogMembersInjector implements MembersInjector<FeedbackDialog> {
  public static void injectDialogHelper(FeedbackDialog instance,
      LowPowerModeManager lowPowerModeManager) {
    instance.lowPowerModeManager = lowPowerModeManager;
  }
}
