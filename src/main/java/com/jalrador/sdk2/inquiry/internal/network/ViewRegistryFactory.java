package com.jalrador.sdk2.inquiry.internal.network;

import com.squareup.workflow1.ui.t_2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

/**
 * Builds t_2 from whichever raw Set the graph binds to setProvider.
 */
public final class ViewRegistryFactory
implements Factory<t_2> {
    private final Provider<Set> setProvider;

    public ViewRegistryFactory(Provider<Set> provider) {
        this.setProvider = provider;
    }

    @Override
    public t_2 get() {
        // The set is fetched again on each get().
        return ViewRegistryFactory.provideViewRegistry(this.setProvider.get());
    }

    public static ViewRegistryFactory create(Provider<Set> provider) {
        return new ViewRegistryFactory(provider);
    }

    public static t_2 provideViewRegistry(Set set) {
        return Preconditions.checkNotNullFromProvides(NetworkServiceModule.createViewRegistry(set));
    }
}
