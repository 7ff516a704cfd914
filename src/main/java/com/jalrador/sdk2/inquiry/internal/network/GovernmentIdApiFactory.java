/*
 * Turns the Retrofit from its provider into a GovernmentIdNetworkService through the module's
 * governmentIdNetworkService method, then checks the Object result for null and casts it. get()
 * resolves the Retrofit on each call. provideGovernmentIdApi takes one directly and repeats the
 * same check and cast rather than calling shared code.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.governmentid.network.GovernmentIdNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Builds GovernmentIdNetworkService from the Retrofit supplied by retrofitProvider.
 */
public final class GovernmentIdApiFactory implements Factory<GovernmentIdNetworkService> {
    private final NetworkServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public GovernmentIdApiFactory(NetworkServiceModule networkServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = networkServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GovernmentIdNetworkService get() {
        // Whether repeated calls return one shared service or a new one is decided by the module
        // method.
        Object object = this.module.governmentIdNetworkService(this.retrofitProvider.get());
        // Throws NullPointerException when the module returns null, so the cast never receives
        // null.
        Preconditions.checkNotNullFromProvides(object);
        return (GovernmentIdNetworkService)object;
    }

    public static GovernmentIdApiFactory create(NetworkServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new GovernmentIdApiFactory(module, retrofitProvider);
    }

    public static GovernmentIdNetworkService provideGovernmentIdApi(NetworkServiceModule module, Retrofit retrofit) {
        Object object = module.governmentIdNetworkService(retrofit);
        Preconditions.checkNotNullFromProvides(object);
        return (GovernmentIdNetworkService)object;
    }
}
