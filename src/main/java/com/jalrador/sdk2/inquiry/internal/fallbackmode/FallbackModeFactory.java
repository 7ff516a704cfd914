/*
 * Supplies the FallbackMode value stored in a FallbackModule. Each get() and each call to the
 * static provideFallbackMode read it from the module again. A null there fails with
 * NullPointerException from checkNotNullFromProvides instead of being injected.
 */
package com.jalrador.sdk2.inquiry.internal.fallbackmode;

import com.jalrador.sdk2.inquiry.FallbackMode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FallbackModeFactory
implements Factory<FallbackMode> {
    private final FallbackModule module;

    public FallbackModeFactory(FallbackModule fallbackModule) {
        this.module = fallbackModule;
    }

    @Override
    public FallbackMode get() {
        return FallbackModeFactory.provideFallbackMode(this.module);
    }

    public static FallbackModeFactory create(FallbackModule fallbackModule) {
        return new FallbackModeFactory(fallbackModule);
    }

    public static FallbackMode provideFallbackMode(FallbackModule fallbackModule) {
        return Preconditions.checkNotNullFromProvides(fallbackModule.fallbackMode());
    }
}
