/*
 * Supplies a String binding read from NetworkServiceModule.getServerEndpoint(). get() and
 * provideApiUrl repeat the same steps: hold the result as Object, check it is not null, then cast
 * it to String. A null endpoint therefore throws NullPointerException instead of being injected.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiUrlFactory implements Factory<String> {
    private final NetworkServiceModule module;

    public ApiUrlFactory(NetworkServiceModule networkServiceModule) {
        this.module = networkServiceModule;
    }

    @Override
    public String get() {
        Object object = this.module.getServerEndpoint();
        Preconditions.checkNotNullFromProvides(object);
        return (String)object;
    }

    public static ApiUrlFactory create(NetworkServiceModule networkServiceModule) {
        return new ApiUrlFactory(networkServiceModule);
    }

    public static String provideApiUrl(NetworkServiceModule networkServiceModule) {
        Object object = networkServiceModule.getServerEndpoint();
        Preconditions.checkNotNullFromProvides(object);
        return (String)object;
    }
}
