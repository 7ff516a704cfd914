/*
 * Each get() resolves four providers and constructs a new RealFallbackModeManager.
 * FallbackModeFactory, FallbackModeApiFactory and EnvironmentFactory in this package produce the
 * types the first three providers ask for. FallbackModeManagerFactory takes a provider of
 * RealFallbackModeManager, so this class sits between those factories and the interface binding.
 */
package com.jalrador.sdk2.inquiry.internal.fallbackmode;

import com.squareup.moshi.Moshi;
import com.jalrador.sdk2.inquiry.FallbackMode;
import com.jalrador.sdk2.inquiry.internal.Environment;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds RealFallbackModeManager from its mode, api, environment and Moshi.
 */
public final class RealFallbackModeManagerFactory implements Factory<RealFallbackModeManager> {
    private final Provider<FallbackMode> modeProvider;
    private final Provider<FallbackModeApi> apiProvider;
    private final Provider<Environment> environmentProvider;
    private final Provider<Moshi> moshiProvider;

    public RealFallbackModeManagerFactory(Provider<FallbackMode> modeProvider, Provider<FallbackModeApi> apiProvider, Provider<Environment> environmentProvider, Provider<Moshi> moshiProvider) {
        this.modeProvider = modeProvider;
        this.apiProvider = apiProvider;
        this.environmentProvider = environmentProvider;
        this.moshiProvider = moshiProvider;
    }

    @Override
    public RealFallbackModeManager get() {
        // Providers are read in constructor order: mode, api, environment, Moshi. No value is
        // checked for null here, so whatever a binding yields reaches the constructor unchanged.
        return RealFallbackModeManagerFactory.newInstance(this.modeProvider.get(), this.apiProvider.get(), this.environmentProvider.get(), this.moshiProvider.get());
    }

    public static RealFallbackModeManagerFactory create(Provider<FallbackMode> modeProvider, Provider<FallbackModeApi> apiProvider, Provider<Environment> environmentProvider, Provider<Moshi> moshiProvider) {
        return new RealFallbackModeManagerFactory(modeProvider, apiProvider, environmentProvider, moshiProvider);
    }

    /**
     * Lets other wiring code build the manager from values it already holds, bypassing the
     * providers.
     */
    public static RealFallbackModeManager newInstance(FallbackMode mode, FallbackModeApi api, Environment environment, Moshi moshi) {
        return new RealFallbackModeManager(mode, api, environment, moshi);
    }
}
