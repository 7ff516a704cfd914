/*
 * The module's documentNetworkService method receives the Retrofit and returns the service; the
 * result is held as Object, checked for null, then cast. get() resolves the Retrofit provider each
 * time, while provideDocumentApi takes one already built. The two paths repeat the same steps, so
 * a change to one belongs in both.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.document.network.DocumentNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Builds DocumentNetworkService from the Retrofit supplied by retrofitProvider.
 */
public final class DocumentApiFactory implements Factory<DocumentNetworkService> {
    private final NetworkServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public DocumentApiFactory(NetworkServiceModule networkServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = networkServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public DocumentNetworkService get() {
        Object object = this.module.documentNetworkService(this.retrofitProvider.get());
        // A null service throws NullPointerException here, so the cast never sees null. A non-null
        // object of another type fails at the cast with ClassCastException.
        Preconditions.checkNotNullFromProvides(object);
        return (DocumentNetworkService)object;
    }

    public static DocumentApiFactory create(NetworkServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new DocumentApiFactory(module, retrofitProvider);
    }

    public static DocumentNetworkService provideDocumentApi(NetworkServiceModule module, Retrofit retrofit) {
        Object object = module.documentNetworkService(retrofit);
        Preconditions.checkNotNullFromProvides(object);
        return (DocumentNetworkService)object;
    }
}
