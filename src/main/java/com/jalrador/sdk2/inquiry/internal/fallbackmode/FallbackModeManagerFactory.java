/*
 * Exposes a RealFallbackModeManager under the FallbackModeManager type. The module's
 * fallbackModeManager method receives the concrete manager, and its result is null-checked and
 * cast. get() resolves the manager through its provider, while the static
 * provideFallbackModeManager takes one already built; both paths apply the same check and cast.
 */
package com.jalrador.sdk2.inquiry.internal.fallbackmode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FallbackModeManagerFactory implements Factory<FallbackModeManager> {
    private final FallbackModule module;
    private final Provider<RealFallbackModeManager> managerProvider;

    public FallbackModeManagerFactory(FallbackModule module, Provider<RealFallbackModeManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override
    public FallbackModeManager get() {
        Object obj = this.module.fallbackModeManager(this.managerProvider.get());
        // A null from the module throws NullPointerException here, before the cast runs.
        Preconditions.checkNotNullFromProvides(obj);
        return (FallbackModeManager)obj;
    }

    public static FallbackModeManagerFactory create(FallbackModule module, Provider<RealFallbackModeManager> managerProvider) {
        return new FallbackModeManagerFactory(module, managerProvider);
    }

    public static FallbackModeManager provideFallbackModeManager(FallbackModule module, RealFallbackModeManager manager) {
        Object obj = module.fallbackModeManager(manager);
        Preconditions.checkNotNullFromProvides(obj);
        return (FallbackModeManager)obj;
    }
}
