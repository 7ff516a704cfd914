/*
 * Supplies GigPhotoViewerFragment's LowPowerModeManager through a static field setter.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

public abstract class GigPhotoViewerFragmentMembersInjector implements MembersInjector<GigPhotoViewerFragment> {
  public static void injectUtils(GigPhotoViewerFragment instance, LowPowerModeManager utils) {
    // Assigns straight to lowPowerModeManager, which must be visible within this package.
    instance.lowPowerModeManager = utils;
  }
}
