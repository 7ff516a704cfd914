/*
 * Supplies the FallbackModeApi by passing a FallbackModeApiController and a
 * FallbackModeEntryFactory to FallbackModeModule.provideFallbackModeApi. Both get() and the static
 * provideFallbackModeApi hold the result as Object, check it for null, then cast it. A non-null
 * result of another type fails with ClassCastException at the cast.
 */
package com.jalrador.sdk2.inquiry.internal.fallbackmode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FallbackModeApiFactory implements Factory<FallbackModeApi> {
    private final FallbackModeModule module;
    private final Provider<FallbackModeApiController> controllerProvider;
    private final Provider<FallbackModeEntry.FallbackModeEntryFactory> factoryProvider;

    public FallbackModeApiFactory(FallbackModeModule module, Provider<FallbackModeApiController> controllerProvider, Provider<FallbackModeEntry.FallbackModeEntryFactory> factoryProvider) {
        this.module = module;
        this.controllerProvider = controllerProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public FallbackModeApi get() {
        // Both providers are resolved on every call, so the module alone decides whether repeated
        // requests share one api instance.
        Object obj = this.module.provideFallbackModeApi(this.controllerProvider.get(), this.factoryProvider.get());
        // Throws NullPointerException when the module returns null, so the cast below never sees
        // null.
        Preconditions.checkNotNullFromProvides(obj);
        return (FallbackModeApi)obj;
    }

    public static FallbackModeApiFactory create(FallbackModeModule module, Provider<FallbackModeApiController> controllerProvider, Provider<FallbackModeEntry.FallbackModeEntryFactory> factoryProvider) {
        return new FallbackModeApiFactory(module, controllerProvider, factoryProvider);
    }

    public static FallbackModeApi provideFallbackModeApi(FallbackModeModule module, FallbackModeApiController controller, FallbackModeEntry.FallbackModeEntryFactory factory) {
        Object obj = module.provideFallbackModeApi(controller, factory);
        Preconditions.checkNotNullFromProvides(obj);
        return (FallbackModeApi)obj;
    }
}
