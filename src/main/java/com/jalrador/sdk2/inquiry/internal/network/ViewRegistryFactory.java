/*
 * Passes the Set from its provider to the static NetworkServiceModule.createViewRegistry and
 * null-checks the result, so a null registry throws NullPointerException. Several factories in
 * this package supply raw Set values: ModuleSetFactory, ProviderSetFactory, ServiceSetFactory and
 * ClientSetFactory. Because the type is raw, the element type reaching here is not checked at
 * compile time.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.squareup.workflow1.ui.ViewRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

/**
 * Builds ViewRegistry from whichever raw Set the graph binds to setProvider.
 */
public final class ViewRegistryFactory
implements Factory<ViewRegistry> {
    private final Provider<Set> setProvider;

    public ViewRegistryFactory(Provider<Set> setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public ViewRegistry get() {
        return ViewRegistryFactory.provideViewRegistry(this.setProvider.get());
    }

    public static ViewRegistryFactory create(Provider<Set> setProvider) {
        return new ViewRegistryFactory(setProvider);
    }

    public static ViewRegistry provideViewRegistry(Set set) {
        return Preconditions.checkNotNullFromProvides(NetworkServiceModule.createViewRegistry(set));
    }
}
