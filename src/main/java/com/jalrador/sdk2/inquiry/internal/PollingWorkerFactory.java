/*
 * Builds PollingWorker instances by joining five per-call values with six dependencies read from
 * injected providers. The per-call values are the session token, inquiry id, polling mode, session
 * config and a basic-spinner flag. createWorker gathers the provider values and passes everything
 * to newInstance, which calls the PollingWorker constructor. PollingWorkerAssistedFactory
 * delegates to createWorker, which is its only way of creating workers.
 */
package com.jalrador.sdk2.inquiry.internal;

import android.content.Context;

import com.jalrador.sdk2.inquiry.internal.fallbackmode.RealFallbackModeManager;
import com.jalrador.sdk2.inquiry.internal.network.InquiryService;
import com.jalrador.sdk2.inquiry.sandbox.SandboxFlags;
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig;
import com.jalrador.sdk2.inquiry.steps.ui.styling.remoteFonts.RemoteFontLoader;

import dagger.internal.Provider;

import app.identity.DeviceIdStore;

public final class PollingWorkerFactory {
  /**
   * The six providers are fixed at construction and are not read until createWorker runs, so
   * constructing the factory resolves no dependency.
   */
  private final Provider contextProvider;

  private final Provider networkApiProvider;

  private final Provider deviceIdStoreProvider;

  private final Provider sandboxFlagsProvider;

  private final Provider fallbackModeManagerProvider;

  private final Provider fontLoaderProvider;

  public PollingWorkerFactory(Provider contextProvider, Provider networkApiProvider, Provider deviceIdStoreProvider, Provider sandboxFlagsProvider, Provider fallbackModeManagerProvider, Provider fontLoaderProvider) {
    this.contextProvider = contextProvider;
    this.networkApiProvider = networkApiProvider;
    this.deviceIdStoreProvider = deviceIdStoreProvider;
    this.sandboxFlagsProvider = sandboxFlagsProvider;
    this.fallbackModeManagerProvider = fallbackModeManagerProvider;
    this.fontLoaderProvider = fontLoaderProvider;
  }

  /**
   * Same as the constructor. The six providers must keep this order, because all share the raw
   * Provider type and a swap would surface only as a cast failure in createWorker.
   */
  public static PollingWorkerFactory create(Provider contextProvider, Provider networkApiProvider, Provider deviceIdStoreProvider, Provider sandboxFlagsProvider, Provider fallbackModeManagerProvider, Provider fontLoaderProvider) {
    return new PollingWorkerFactory(contextProvider, networkApiProvider, deviceIdStoreProvider, sandboxFlagsProvider, fallbackModeManagerProvider, fontLoaderProvider);
  }

  /**
   * Caller arguments come first and injected ones after, matching the PollingWorker constructor.
   * sessionToken and inquiryId share a type, so only their position tells them apart.
   */
  public static PollingWorker newInstance(String sessionToken, String inquiryId, PollingMode pollingMode, InquirySessionConfig inquirySessionConfig, boolean useBasicSpinner, Context context, InquiryService inquiryService, DeviceIdStore deviceIdStore, SandboxFlags sandboxFlags, RealFallbackModeManager realFallbackModeManager, RemoteFontLoader remoteFontLoader) {
    return new PollingWorker(sessionToken, inquiryId, pollingMode, inquirySessionConfig, useBasicSpinner, context, inquiryService, deviceIdStore, sandboxFlags, realFallbackModeManager, remoteFontLoader);
  }

  /**
   * The five caller arguments pass through unchanged and in the same order. useBasicSpinner is a
   * primitive boolean, while the other four are references forwarded as given, including null.
   */
  public PollingWorker createWorker(String sessionToken, String inquiryId, PollingMode pollingMode, InquirySessionConfig inquirySessionConfig, boolean useBasicSpinner) {
    // All providers are read afresh on each call. deviceIdStoreProvider is cast to DeviceIdStore
    // and networkApiProvider to InquiryService. Each binding must supply that type, or the cast
    // fails at run time.
    return newInstance(sessionToken, inquiryId, pollingMode, inquirySessionConfig, useBasicSpinner, (Context) this.contextProvider.get(), (InquiryService) this.networkApiProvider.get(), (DeviceIdStore) this.deviceIdStoreProvider.get(), (SandboxFlags) this.sandboxFlagsProvider.get(), (RealFallbackModeManager) this.fallbackModeManagerProvider.get(), (RemoteFontLoader) this.fontLoaderProvider.get());
  }
}
