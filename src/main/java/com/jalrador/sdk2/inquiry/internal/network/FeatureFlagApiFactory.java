/*
 * Turns the Retrofit from its provider into a FeatureFlagNetworkService through the module's
 * featureFlagNetworkService method, then checks the Object result for null and casts it. get()
 * resolves the Retrofit on each call. provideFeatureFlagApi takes one directly and repeats the
 * same check and cast instead of sharing code with get().
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.featureflag.network.FeatureFlagNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Builds FeatureFlagNetworkService from the Retrofit supplied by retrofitProvider.
 */
public final class FeatureFlagApiFactory implements Factory<FeatureFlagNetworkService> {
    private final NetworkServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public FeatureFlagApiFactory(NetworkServiceModule networkServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = networkServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FeatureFlagNetworkService get() {
        // Whether repeated calls return one shared service or a new one is decided by the module
        // method.
        Object object = this.module.featureFlagNetworkService(this.retrofitProvider.get());
        // Throws NullPointerException when the module returns null, before the cast can run.
        Preconditions.checkNotNullFromProvides(object);
        return (FeatureFlagNetworkService)object;
    }

    public static FeatureFlagApiFactory create(NetworkServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new FeatureFlagApiFactory(module, retrofitProvider);
    }

    public static FeatureFlagNetworkService provideFeatureFlagApi(NetworkServiceModule module, Retrofit retrofit) {
        Object object = module.featureFlagNetworkService(retrofit);
        Preconditions.checkNotNullFromProvides(object);
        return (FeatureFlagNetworkService)object;
    }
}
