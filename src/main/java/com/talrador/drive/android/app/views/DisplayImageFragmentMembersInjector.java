/*
 * A single static setter stores the LowPowerModeManager in a DisplayImageFragment's
 * lowPowerModeManager field, replacing any earlier value.
 */
package com.talrador.drive.android.app.views;

import com.talrador.drive.android.app.utils.LowPowerModeManager;

import dagger.MembersInjector;

public abstract class DisplayImageFragmentMembersInjector implements MembersInjector<DisplayImageFragment> {

    public static void injectAppHelper(DisplayImageFragment instance,
                                       LowPowerModeManager lowPowerModeManager) {
        instance.lowPowerModeManager = lowPowerModeManager;
    }
}
