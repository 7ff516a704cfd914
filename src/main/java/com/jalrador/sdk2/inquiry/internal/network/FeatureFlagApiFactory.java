package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.featureflag.network.FeatureFlagNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.w_2;

/**
 * Builds FeatureFlagNetworkService from the w_2 supplied by retrofitProvider.
 */
public final class FeatureFlagApiFactory implements Factory<FeatureFlagNetworkService> {
    private final NetworkServiceModule module;
    private final Provider<w_2> retrofitProvider;

    public FeatureFlagApiFactory(NetworkServiceModule networkServiceModule, Provider<w_2> provider) {
        this.module = networkServiceModule;
        this.retrofitProvider = provider;
    }

    @Override
    public FeatureFlagNetworkService get() {
        Object object = this.module.featureFlagApi(this.retrofitProvider.get());
        // The null check comes before the cast, and the cast fails if the module returns another
        // type.
        Preconditions.checkNotNullFromProvides(object);
        return (FeatureFlagNetworkService)object;
    }

    public static FeatureFlagApiFactory create(NetworkServiceModule module, Provider<w_2> retrofitProvider) {
        return new FeatureFlagApiFactory(module, retrofitProvider);
    }

    /**
     * Static copy of get(); keep it in step with get().
     */
    public static FeatureFlagNetworkService provideFeatureFlagApi(NetworkServiceModule module, w_2 retrofit) {
        Object object = module.featureFlagApi(retrofit);
        Preconditions.checkNotNullFromProvides(object);
        return (FeatureFlagNetworkService)object;
    }
}
