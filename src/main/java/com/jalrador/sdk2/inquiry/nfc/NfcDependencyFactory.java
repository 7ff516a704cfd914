package com.jalrador.sdk2.inquiry.nfc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Unlike the singleton factories, each instance holds the fragment it reads from.
 */
public final class NfcDependencyFactory implements Factory {

    private final BaseFragment3 provider;

    public NfcDependencyFactory(BaseFragment3 provider) {
        this.provider = provider;
    }

    public static NfcDependencyFactory create(BaseFragment3 provider) {
        return new NfcDependencyFactory(provider);
    }

    public static ActivityResultLauncher provideNfcDependency(BaseFragment3 fragment) {
        // A null result from provideNfcDependency throws instead of being injected.
        return Preconditions.checkNotNullFromProvides(fragment.provideNfcDependency());
    }

    @Override
    public ActivityResultLauncher get() {
        // The fragment is asked again on every get().
        return provideNfcDependency(provider);
    }
}
