/*
 * Each get() resolves six providers in constructor order and constructs a new InquiryApiHelper;
 * newInstance does the same from values already resolved. The helper receives the inquiry service,
 * the fallback-mode manager, sandbox flags, device id storage and the Play Integrity helper
 * together, so it sees all of them at once.
 */
package com.jalrador.sdk2.inquiry.internal.network;

import android.content.Context;

import com.jalrador.sdk2.inquiry.internal.fallbackmode.RealFallbackModeManager;
import com.jalrador.sdk2.inquiry.internal.integrity.PlayIntegrityHelper;
import com.jalrador.sdk2.inquiry.sandbox.SandboxFlags;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.identity.DeviceIdStore;

/**
 * Builds InquiryApiHelper from six providers.
 */
public final class InquiryApiHelperFactory implements Factory<InquiryApiHelper> {
    private final Provider<Context> contextProvider;
    /**
     * Yields the InquiryService type that InquiryApiFactory produces from Retrofit.
     */
    private final Provider<InquiryService> apiProvider;
    /**
     * Typed to the concrete RealFallbackModeManager, the type RealFallbackModeManagerFactory
     * builds, not the FallbackModeManager interface.
     */
    private final Provider<RealFallbackModeManager> fallbackManagerProvider;
    private final Provider<SandboxFlags> sandboxFlagsProvider;
    private final Provider<DeviceIdStore> deviceIdStoreProvider;
    private final Provider<PlayIntegrityHelper> integrityHelperProvider;

    public InquiryApiHelperFactory(Provider<Context> contextProvider, Provider<InquiryService> apiProvider, Provider<RealFallbackModeManager> fallbackManagerProvider, Provider<SandboxFlags> sandboxFlagsProvider, Provider<DeviceIdStore> deviceIdStoreProvider, Provider<PlayIntegrityHelper> integrityHelperProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.fallbackManagerProvider = fallbackManagerProvider;
        this.sandboxFlagsProvider = sandboxFlagsProvider;
        this.deviceIdStoreProvider = deviceIdStoreProvider;
        this.integrityHelperProvider = integrityHelperProvider;
    }

    @Override
    public InquiryApiHelper get() {
        // All six providers are resolved before construction. An exception in any of them stops
        // the helper from being built, and no value is checked for null here.
        return InquiryApiHelperFactory.newInstance(this.contextProvider.get(), this.apiProvider.get(), this.fallbackManagerProvider.get(), this.sandboxFlagsProvider.get(), this.deviceIdStoreProvider.get(), this.integrityHelperProvider.get());
    }

    public static InquiryApiHelperFactory create(Provider<Context> contextProvider, Provider<InquiryService> apiProvider, Provider<RealFallbackModeManager> fallbackManagerProvider, Provider<SandboxFlags> sandboxFlagsProvider, Provider<DeviceIdStore> deviceIdStoreProvider, Provider<PlayIntegrityHelper> integrityHelperProvider) {
        return new InquiryApiHelperFactory(contextProvider, apiProvider, fallbackManagerProvider, sandboxFlagsProvider, deviceIdStoreProvider, integrityHelperProvider);
    }

    /**
     * Builds a helper from values already resolved, bypassing the providers; the parameter order
     * must match the InquiryApiHelper constructor.
     */
    public static InquiryApiHelper newInstance(Context context, InquiryService inquiryService, RealFallbackModeManager realFallbackModeManager, SandboxFlags sandboxFlags, DeviceIdStore deviceIdStore, PlayIntegrityHelper playIntegrityHelper) {
        return new InquiryApiHelper(context, inquiryService, realFallbackModeManager, sandboxFlags, deviceIdStore, playIntegrityHelper);
    }
}
