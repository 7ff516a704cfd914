/*
 * Supplies the raw Set returned by the static NetworkServiceModule.jsonAdapters(), null-checked on
 * every get(). The factory keeps no state, so create() returns one instance held in a nested class
 * initialized on first use.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class ServiceSetFactory
implements Factory<Set> {
    @Override
    public Set get() {
        return ServiceSetFactory.newInstance();
    }

    public static ServiceSetFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Set newInstance() {
        return Preconditions.checkNotNullFromProvides(NetworkServiceModule.jsonAdapters());
    }

    private static final class InstanceHolder {
        private static final ServiceSetFactory INSTANCE = new ServiceSetFactory();

        private InstanceHolder() {
        }
    }
}
