package com.talrador.drive.android.app.utils;

import android.content.Context;

import com.talrador.drive.android.app.data.local.LocalStore;

/**
 * The singleton graph's power-save tracker (UtilsModule_ProvideUiHelperFactory): the graph wraps its
 * provider in DoubleCheck, so one receiver watches power save mode for every screen.
 */
public final class UtilsModule {
    public final LowPowerModeManager provideUiHelper(Context context, LocalStore preferenceStore) {
        return new LowPowerModeManager(context, preferenceStore);
    }
}
