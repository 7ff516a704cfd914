/*
 * Turns the Retrofit from its provider into an InquiryService through the module's inquiryService
 * method, then checks the Object result for null and casts it. get() resolves the Retrofit each
 * time; provideInquiryApi takes one directly and repeats the same steps.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Builds InquiryService from the Retrofit supplied by retrofitProvider.
 */
public final class InquiryApiFactory implements Factory<InquiryService> {
    private final NetworkServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public InquiryApiFactory(NetworkServiceModule networkServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = networkServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public InquiryService get() {
        Object object = this.module.inquiryService(this.retrofitProvider.get());
        // Throws NullPointerException when the module returns null; a non-null object of another
        // type fails at the cast below.
        Preconditions.checkNotNullFromProvides(object);
        return (InquiryService)object;
    }

    public static InquiryApiFactory create(NetworkServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new InquiryApiFactory(module, retrofitProvider);
    }

    public static InquiryService provideInquiryApi(NetworkServiceModule module, Retrofit retrofit) {
        Object object = module.inquiryService(retrofit);
        Preconditions.checkNotNullFromProvides(object);
        return (InquiryService)object;
    }
}
