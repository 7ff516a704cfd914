package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.utils.LowPowerModeManager;

/**
 * Sets the injected fields of DisplayImageFragment, one at a time; each setter writes the field directly.
 */
public final class DisplayImageFragment_MembersInjector {
  private DisplayImageFragment_MembersInjector() {
  }

  public static void injectLowPowerModeManager(DisplayImageFragment instance, LowPowerModeManager lowPowerModeManager) {
    instance.lowPowerModeManager = lowPowerModeManager;
  }
}
