/*
 * Supplies the raw Set returned by the static NetworkServiceModule.inquiryFieldAdapters(),
 * null-checked on each get(). With no state to hold, create() hands back one instance kept in a
 * nested class that is initialized on first access.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class ProviderSetFactory
implements Factory<Set> {
    @Override
    public Set get() {
        return ProviderSetFactory.newInstance();
    }

    public static ProviderSetFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Set newInstance() {
        return Preconditions.checkNotNullFromProvides(NetworkServiceModule.inquiryFieldAdapters());
    }

    private static final class InstanceHolder {
        private static final ProviderSetFactory INSTANCE = new ProviderSetFactory();

        private InstanceHolder() {
        }
    }
}
