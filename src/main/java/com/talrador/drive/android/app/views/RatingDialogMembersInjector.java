/*
 * A single static setter that assigns a LowPowerModeManager to a RatingDialog's
 * lowPowerModeManager field.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

public abstract class RatingDialogMembersInjector implements MembersInjector<RatingDialog> {
  public static void injectUtilsDependency(RatingDialog instance, LowPowerModeManager utilsDependency) {
    instance.lowPowerModeManager = utilsDependency;
  }
}
