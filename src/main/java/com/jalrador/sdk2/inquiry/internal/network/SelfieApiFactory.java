/*
 * Turns the Retrofit from its provider into a SelfieNetworkService through the module's
 * selfieNetworkService method, then checks the Object result for null and casts it. get() resolves
 * the Retrofit on each call. provideSelfieApi takes one directly and repeats the same check and
 * cast.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.selfie.network.SelfieNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Builds SelfieNetworkService from the Retrofit supplied by retrofitProvider.
 */
public final class SelfieApiFactory implements Factory<SelfieNetworkService> {
    private final NetworkServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public SelfieApiFactory(NetworkServiceModule networkServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = networkServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public SelfieNetworkService get() {
        // Whether repeated calls yield one shared service or a new one is left to the module
        // method.
        Object object = this.module.selfieNetworkService(this.retrofitProvider.get());
        // Throws NullPointerException when the module returns null, before the cast.
        Preconditions.checkNotNullFromProvides(object);
        return (SelfieNetworkService)object;
    }

    public static SelfieApiFactory create(NetworkServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new SelfieApiFactory(module, retrofitProvider);
    }

    public static SelfieNetworkService provideSelfieApi(NetworkServiceModule module, Retrofit retrofit) {
        Object object = module.selfieNetworkService(retrofit);
        Preconditions.checkNotNullFromProvides(object);
        return (SelfieNetworkService)object;
    }
}
