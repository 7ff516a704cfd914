package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.selfie.network.SelfieNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.w_2;

/**
 * Builds SelfieNetworkService from the w_2 supplied by retrofitProvider.
 */
public final class SelfieApiFactory implements Factory<SelfieNetworkService> {
    private final NetworkServiceModule module;
    private final Provider<w_2> retrofitProvider;

    public SelfieApiFactory(NetworkServiceModule networkServiceModule, Provider<w_2> provider) {
        this.module = networkServiceModule;
        this.retrofitProvider = provider;
    }

    @Override
    public SelfieNetworkService get() {
        Object object = this.module.selfieApi(this.retrofitProvider.get());
        // The null check comes before the cast, and the cast fails if the module returns another
        // type.
        Preconditions.checkNotNullFromProvides(object);
        return (SelfieNetworkService)object;
    }

    public static SelfieApiFactory create(NetworkServiceModule module, Provider<w_2> retrofitProvider) {
        return new SelfieApiFactory(module, retrofitProvider);
    }

    /**
     * Static copy of get(); keep it in step with get().
     */
    public static SelfieNetworkService provideSelfieApi(NetworkServiceModule module, w_2 retrofit) {
        Object object = module.selfieApi(retrofit);
        Preconditions.checkNotNullFromProvides(object);
        return (SelfieNetworkService)object;
    }
}
