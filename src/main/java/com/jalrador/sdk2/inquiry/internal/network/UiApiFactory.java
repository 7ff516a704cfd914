package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.ui.network.UiComponentNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.w_2;

/**
 * Builds UiComponentNetworkService from the w_2 supplied by retrofitProvider.
 */
public final class UiApiFactory implements Factory<UiComponentNetworkService> {
    private final NetworkServiceModule module;
    private final Provider<w_2> retrofitProvider;

    public UiApiFactory(NetworkServiceModule networkServiceModule, Provider<w_2> provider) {
        this.module = networkServiceModule;
        this.retrofitProvider = provider;
    }

    @Override
    public UiComponentNetworkService get() {
        Object object = this.module.uiApi(this.retrofitProvider.get());
        // The null check comes before the cast, and the cast fails if the module returns another
        // type.
        Preconditions.checkNotNullFromProvides(object);
        return (UiComponentNetworkService)object;
    }

    public static UiApiFactory create(NetworkServiceModule module, Provider<w_2> retrofitProvider) {
        return new UiApiFactory(module, retrofitProvider);
    }

    /**
     * Static copy of get(); keep it in step with get().
     */
    public static UiComponentNetworkService provideUiApi(NetworkServiceModule module, w_2 retrofit) {
        Object object = module.uiApi(retrofit);
        Preconditions.checkNotNullFromProvides(object);
        return (UiComponentNetworkService)object;
    }
}
