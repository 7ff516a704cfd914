/*
 * Creates a FallbackModeApiController from three providers. get() pulls a FallbackModeService, a
 * Moshi and a FallbackModeSessionFactory, then hands them to newInstance, which calls the
 * constructor. Each get() builds a new controller; whether the three inputs are shared across
 * calls depends on how their providers are bound.
 */
package com.jalrador.sdk2.inquiry.internal.fallbackmode;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds FallbackModeApiController from its service, its Moshi and its session factory. There is no
 * null check because a constructor cannot return null.
 */
public final class FallbackModeApiControllerFactory implements Factory<FallbackModeApiController> {
    private final Provider<FallbackModeService> serviceProvider;
    private final Provider<Moshi> moshiProvider;
    private final Provider<FallbackModeSession.FallbackModeSessionFactory> sessionFactoryProvider;

    public FallbackModeApiControllerFactory(Provider<FallbackModeService> serviceProvider, Provider<Moshi> moshiProvider, Provider<FallbackModeSession.FallbackModeSessionFactory> sessionFactoryProvider) {
        this.serviceProvider = serviceProvider;
        this.moshiProvider = moshiProvider;
        this.sessionFactoryProvider = sessionFactoryProvider;
    }

    @Override
    public FallbackModeApiController get() {
        // The providers are called here rather than in the constructor, so each dependency is
        // resolved only when a controller is requested, not when the graph is wired.
        return FallbackModeApiControllerFactory.newInstance(this.serviceProvider.get(), this.moshiProvider.get(), this.sessionFactoryProvider.get());
    }

    public static FallbackModeApiControllerFactory create(Provider<FallbackModeService> serviceProvider, Provider<Moshi> moshiProvider, Provider<FallbackModeSession.FallbackModeSessionFactory> sessionFactoryProvider) {
        return new FallbackModeApiControllerFactory(serviceProvider, moshiProvider, sessionFactoryProvider);
    }

    /**
     * Lets other wiring code build a controller from values it has already resolved, without going
     * through providers.
     */
    public static FallbackModeApiController newInstance(FallbackModeService service, Moshi moshi, FallbackModeSession.FallbackModeSessionFactory sessionFactory) {
        return new FallbackModeApiController(service, moshi, sessionFactory);
    }
}
