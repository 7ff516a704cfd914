/*
 * Turns the Retrofit from its provider into a WebRtcNetworkService through the module's
 * webRtcNetworkService method, then checks the Object result for null and casts it. get() resolves
 * the Retrofit on every call. provideWebRtcApi takes one directly and repeats the same check and
 * cast.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import com.jalrador.sdk2.inquiry.webrtc.networking.WebRtcNetworkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Builds WebRtcNetworkService from the Retrofit supplied by retrofitProvider.
 */
public final class WebRtcApiFactory implements Factory<WebRtcNetworkService> {
    private final NetworkServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public WebRtcApiFactory(NetworkServiceModule networkServiceModule, Provider<Retrofit> retrofitProvider) {
        this.module = networkServiceModule;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public WebRtcNetworkService get() {
        // Whether repeated calls yield one shared service or a new one is left to the module
        // method.
        Object object = this.module.webRtcNetworkService(this.retrofitProvider.get());
        // Throws NullPointerException when the module returns null, before the cast runs.
        Preconditions.checkNotNullFromProvides(object);
        return (WebRtcNetworkService)object;
    }

    public static WebRtcApiFactory create(NetworkServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new WebRtcApiFactory(module, retrofitProvider);
    }

    public static WebRtcNetworkService provideWebRtcApi(NetworkServiceModule module, Retrofit retrofit) {
        Object object = module.webRtcNetworkService(retrofit);
        Preconditions.checkNotNullFromProvides(object);
        return (WebRtcNetworkService)object;
    }
}
