/*
 * Passes the Retrofit from its provider to the module's fallbackModeService method and returns the
 * result after checkNotNullFromProvides, which throws NullPointerException on null. Here get()
 * delegates to the static provideFallbackModeService, so the two paths cannot drift apart.
 * FallbackModeApiControllerFactory takes a provider of this service type.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.internal.fallbackmode.FallbackModeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Builds FallbackModeService from the Retrofit supplied by retrofitProvider.
 */
public final class FallbackModeServiceFactory
implements Factory<FallbackModeService> {
    private final NetworkServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public FallbackModeServiceFactory(NetworkServiceModule networkServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = networkServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FallbackModeService get() {
        // The Retrofit is fetched on every call, so successive services share it only if the
        // Retrofit binding itself is shared.
        return FallbackModeServiceFactory.provideFallbackModeService(this.module, this.retrofitProvider.get());
    }

    public static FallbackModeServiceFactory create(NetworkServiceModule networkServiceModule, Provider<Retrofit> retrofitProvider) {
        return new FallbackModeServiceFactory(networkServiceModule, retrofitProvider);
    }

    public static FallbackModeService provideFallbackModeService(NetworkServiceModule networkServiceModule, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(networkServiceModule.fallbackModeService(retrofit));
    }
}
