/*
 * Provision step for the power-save tracker. It calls the module's provideUiHelper with the given
 * context and store and refuses a null result.
 */
package com.talrador.drive.android.app.utils;

import android.content.Context;

import com.talrador.drive.android.app.data.local.LocalStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Abstract with no instance members, so callers use the static method.
 */
public abstract class UtilsModule_ProvideUiHelperFactory implements Factory<LowPowerModeManager> {
    public static LowPowerModeManager provideUiHelper(UtilsModule instance, Context context, LocalStore preferenceStore) {
        // A null tracker throws here rather than being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideUiHelper(context, preferenceStore));
    }
}
