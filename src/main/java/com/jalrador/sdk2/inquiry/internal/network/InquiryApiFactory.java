package com.jalrador.sdk2.inquiry.internal.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.w_2;

/**
 * Builds InquiryService from the w_2 supplied by retrofitProvider.
 */
public final class InquiryApiFactory implements Factory<InquiryService> {
    private final NetworkServiceModule module;
    private final Provider<w_2> retrofitProvider;

    public InquiryApiFactory(NetworkServiceModule networkServiceModule, Provider<w_2> provider) {
        this.module = networkServiceModule;
        this.retrofitProvider = provider;
    }

    @Override
    public InquiryService get() {
        Object object = this.module.inquiryApi(this.retrofitProvider.get());
        // The null check comes before the cast, and the cast fails if the module returns another
        // type.
        Preconditions.checkNotNullFromProvides(object);
        return (InquiryService)object;
    }

    public static InquiryApiFactory create(NetworkServiceModule module, Provider<w_2> retrofitProvider) {
        return new InquiryApiFactory(module, retrofitProvider);
    }

    /**
     * Static copy of get(); keep it in step with get().
     */
    public static InquiryService provideInquiryApi(NetworkServiceModule module, w_2 retrofit) {
        Object object = module.inquiryApi(retrofit);
        Preconditions.checkNotNullFromProvides(object);
        return (InquiryService)object;
    }
}
