/*
 * Builds TransitionWorker instances from four caller values, the session token, inquiry id,
 * session config and TransitionData. Three dependencies come from providers: an InquiryService, a
 * RetryPolicy and a UiStepSavedStateHelper. createWorker reads the providers and passes everything
 * to newInstance, which calls the constructor with caller values first and injected ones after.
 */
package com.jalrador.sdk2.inquiry.internal;

import com.jalrador.sdk2.inquiry.internal.network.InquiryService;
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig;

import dagger.internal.Provider;

import retry.RetryPolicy;

public final class TransitionWorkerFactory {
  /**
   * Its value is cast to InquiryService in createWorker, so this binding must supply that type.
   */
  private final Provider apiProvider;

  private final Provider retryPolicyProvider;

  private final Provider savedStateHelperProvider;

  public TransitionWorkerFactory(Provider apiProvider, Provider retryPolicyProvider, Provider savedStateHelperProvider) {
    this.apiProvider = apiProvider;
    this.retryPolicyProvider = retryPolicyProvider;
    this.savedStateHelperProvider = savedStateHelperProvider;
  }

  public static TransitionWorkerFactory create(Provider apiProvider, Provider retryPolicyProvider, Provider savedStateHelperProvider) {
    return new TransitionWorkerFactory(apiProvider, retryPolicyProvider, savedStateHelperProvider);
  }

  /**
   * The order must match the TransitionWorker constructor. sessionToken and inquiryId are both
   * Strings, so swapping them compiles but passes the wrong values.
   */
  public static TransitionWorker newInstance(String sessionToken, String inquiryId, InquirySessionConfig inquirySessionConfig, TransitionWorker.TransitionData transitionData, InquiryService inquiryService, RetryPolicy retryPolicy, UiStepSavedStateHelper uiStepSavedStateHelper) {
    return new TransitionWorker(sessionToken, inquiryId, inquirySessionConfig, transitionData, inquiryService, retryPolicy, uiStepSavedStateHelper);
  }

  public TransitionWorker createWorker(String sessionToken, String inquiryId, InquirySessionConfig inquirySessionConfig, TransitionWorker.TransitionData transitionData) {
    // Each call reads all three providers again. The retryPolicyProvider value is cast to
    // RetryPolicy, so that binding must supply a RetryPolicy, or a ClassCastException is thrown
    // here.
    return newInstance(sessionToken, inquiryId, inquirySessionConfig, transitionData, (InquiryService) this.apiProvider.get(), (RetryPolicy) this.retryPolicyProvider.get(), (UiStepSavedStateHelper) this.savedStateHelperProvider.get());
  }
}
