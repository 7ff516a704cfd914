/*
 * Provides the set that SelfieViewFactoriesModule.provideViewFactories builds from the old and the
 * current selfie camera view factories. get reads one instance from each provider, casts it, and
 * passes the pair to the static provideViewFactories, which throws NullPointerException if the
 * module returns null. Each get repeats both provider reads and the module call.
 */
package com.jalrador.sdk2.inquiry.selfie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class SelfieViewFactorySetProvider implements Factory {

    private final Provider oldFactoryProvider;

    private final Provider factoryProvider;

    public SelfieViewFactorySetProvider(Provider oldFactoryProvider,
            Provider factoryProvider) {
        this.oldFactoryProvider = oldFactoryProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Set get() {
        return provideViewFactories(((OldSelfieCameraScreenViewFactory) (oldFactoryProvider.get())), ((SelfieCameraScreenViewFactory) (factoryProvider.get())));
    }

    public static SelfieViewFactorySetProvider create(Provider oldFactoryProvider,
            Provider factoryProvider) {
        return new SelfieViewFactorySetProvider(oldFactoryProvider, factoryProvider);
    }

    public static Set provideViewFactories(OldSelfieCameraScreenViewFactory oldFactory,
            SelfieCameraScreenViewFactory factory) {
        return Preconditions.checkNotNullFromProvides(SelfieViewFactoriesModule.provideViewFactories(oldFactory, factory));
    }
}
