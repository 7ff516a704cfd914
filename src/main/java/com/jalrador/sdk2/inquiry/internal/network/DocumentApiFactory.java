package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.document.network.DocumentNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.w_2;

/**
 * Builds DocumentNetworkService from the w_2 supplied by retrofitProvider.
 */
public final class DocumentApiFactory implements Factory<DocumentNetworkService> {
    private final NetworkServiceModule module;
    private final Provider<w_2> retrofitProvider;

    public DocumentApiFactory(NetworkServiceModule networkServiceModule, Provider<w_2> provider) {
        this.module = networkServiceModule;
        this.retrofitProvider = provider;
    }

    @Override
    public DocumentNetworkService get() {
        Object object = this.module.documentApi(this.retrofitProvider.get());
        // The null check comes before the cast, and the cast fails if the module returns another
        // type.
        Preconditions.checkNotNullFromProvides(object);
        return (DocumentNetworkService)object;
    }

    public static DocumentApiFactory create(NetworkServiceModule module, Provider<w_2> retrofitProvider) {
        return new DocumentApiFactory(module, retrofitProvider);
    }

    /**
     * Static copy of get(); keep it in step with get().
     */
    public static DocumentNetworkService provideDocumentApi(NetworkServiceModule module, w_2 retrofit) {
        Object object = module.documentApi(retrofit);
        Preconditions.checkNotNullFromProvides(object);
        return (DocumentNetworkService)object;
    }
}
