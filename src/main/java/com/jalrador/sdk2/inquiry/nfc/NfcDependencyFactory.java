package com.jalrador.sdk2.inquiry.nfc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Unlike the singleton factories, each instance holds the module it reads from.
 */
public final class NfcDependencyFactory implements Factory {

    private final NfcModule module;

    public NfcDependencyFactory(NfcModule module) {
        this.module = module;
    }

    public static NfcDependencyFactory create(NfcModule module) {
        return new NfcDependencyFactory(module);
    }

    public static ActivityResultLauncher provideNfcDependency(NfcModule module) {
        // A null result from provideNfcDependency throws instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideNfcDependency());
    }

    @Override
    public ActivityResultLauncher get() {
        // The module is asked again on every get().
        return provideNfcDependency(module);
    }
}
