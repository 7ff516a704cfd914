/*
 * Supplies the raw Set returned by the static NetworkServiceModule.viewBindings(), null-checked on
 * every get(). The factory keeps no state, so create() returns one instance from a nested holder
 * class initialized on first access.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class ModuleSetFactory
implements Factory<Set> {
    @Override
    public Set get() {
        return ModuleSetFactory.newInstance();
    }

    public static ModuleSetFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Set newInstance() {
        return Preconditions.checkNotNullFromProvides(NetworkServiceModule.viewBindings());
    }

    private static final class InstanceHolder {
        private static final ModuleSetFactory INSTANCE = new ModuleSetFactory();

        private InstanceHolder() {
        }
    }
}
