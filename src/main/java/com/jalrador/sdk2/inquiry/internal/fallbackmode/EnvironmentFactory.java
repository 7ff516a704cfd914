/*
 * Supplies the Environment held by a FallbackModule to the dependency graph. Both get() and the
 * static provideEnvironment ask the module again on each call. A null from the module ends in a
 * NullPointerException from checkNotNullFromProvides and is never returned.
 */
package com.jalrador.sdk2.inquiry.internal.fallbackmode;

import com.jalrador.sdk2.inquiry.internal.Environment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EnvironmentFactory
implements Factory<Environment> {
    private final FallbackModule module;

    public EnvironmentFactory(FallbackModule fallbackModule) {
        this.module = fallbackModule;
    }

    @Override
    public Environment get() {
        return EnvironmentFactory.provideEnvironment(this.module);
    }

    public static EnvironmentFactory create(FallbackModule fallbackModule) {
        return new EnvironmentFactory(fallbackModule);
    }

    public static Environment provideEnvironment(FallbackModule fallbackModule) {
        return Preconditions.checkNotNullFromProvides(fallbackModule.environment());
    }
}
