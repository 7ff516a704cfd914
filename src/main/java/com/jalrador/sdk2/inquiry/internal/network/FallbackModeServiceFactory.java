package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.internal.fallbackmode.FallbackModeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.w_2;

/**
 * Builds FallbackModeService from the w_2 supplied by retrofitProvider.
 */
public final class FallbackModeServiceFactory
implements Factory<FallbackModeService> {
    private final NetworkServiceModule module;
    private final Provider<w_2> retrofitProvider;

    public FallbackModeServiceFactory(NetworkServiceModule networkServiceModule, Provider<w_2> provider) {
        this.module = networkServiceModule;
        this.retrofitProvider = provider;
    }

    @Override
    public FallbackModeService get() {
        // get() goes through the static method, so both paths share one null check.
        return FallbackModeServiceFactory.provideFallbackModeService(this.module, this.retrofitProvider.get());
    }

    public static FallbackModeServiceFactory create(NetworkServiceModule networkServiceModule, Provider<w_2> provider) {
        return new FallbackModeServiceFactory(networkServiceModule, provider);
    }

    public static FallbackModeService provideFallbackModeService(NetworkServiceModule networkServiceModule, w_2 retrofit) {
        return Preconditions.checkNotNullFromProvides(networkServiceModule.fallbackModeService(retrofit));
    }
}
