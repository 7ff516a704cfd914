/*
 * Turns the Retrofit from its provider into a UiComponentNetworkService through the module's
 * uiComponentNetworkService method, then checks the Object result for null and casts it. get()
 * resolves the Retrofit each time. provideUiApi takes one directly and repeats the same steps
 * rather than sharing code with get().
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.ui.network.UiComponentNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Builds UiComponentNetworkService from the Retrofit supplied by retrofitProvider.
 */
public final class UiApiFactory implements Factory<UiComponentNetworkService> {
    private final NetworkServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public UiApiFactory(NetworkServiceModule networkServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = networkServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UiComponentNetworkService get() {
        // Whether repeated calls yield one shared service or a new one is left to the module
        // method.
        Object object = this.module.uiComponentNetworkService(this.retrofitProvider.get());
        // Throws NullPointerException when the module returns null, so the cast never sees null.
        Preconditions.checkNotNullFromProvides(object);
        return (UiComponentNetworkService)object;
    }

    public static UiApiFactory create(NetworkServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new UiApiFactory(module, retrofitProvider);
    }

    public static UiComponentNetworkService provideUiApi(NetworkServiceModule module, Retrofit retrofit) {
        Object object = module.uiComponentNetworkService(retrofit);
        Preconditions.checkNotNullFromProvides(object);
        return (UiComponentNetworkService)object;
    }
}
