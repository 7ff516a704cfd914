/*
 * Builds TransitionBackWorker instances. createWorker takes four values from the caller, reads an
 * InquiryApiHelper from apiHelperProvider on each call, and passes all five to newInstance, which
 * calls the constructor with the helper last.
 */
package com.jalrador.sdk2.inquiry.internal;

import com.jalrador.sdk2.inquiry.internal.network.InquiryApiHelper;
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig;

import dagger.internal.Provider;

public final class TransitionBackWorkerFactory {
  private final Provider apiHelperProvider;

  public TransitionBackWorkerFactory(Provider apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  public static TransitionBackWorkerFactory create(Provider apiHelperProvider) {
    return new TransitionBackWorkerFactory(apiHelperProvider);
  }

  /**
   * sessionToken, inquiryId and fromStep are all Strings, so their order here must match the
   * TransitionBackWorker constructor. A swap would compile but pass the wrong value.
   */
  public static TransitionBackWorker newInstance(String sessionToken, String inquiryId, String fromStep, InquirySessionConfig inquirySessionConfig, InquiryApiHelper inquiryApiHelper) {
    return new TransitionBackWorker(sessionToken, inquiryId, fromStep, inquirySessionConfig, inquiryApiHelper);
  }

  public TransitionBackWorker createWorker(String sessionToken, String inquiryId, String fromStep, InquirySessionConfig inquirySessionConfig) {
    return newInstance(sessionToken, inquiryId, fromStep, inquirySessionConfig, (InquiryApiHelper) this.apiHelperProvider.get());
  }
}
