/*
 * Builds UpdateInquirySessionWorker instances. createWorker takes a session token, inquiry id and
 * session config from the caller and reads an InquiryApiHelper from apiHelperProvider on each
 * call.
 */
package com.jalrador.sdk2.inquiry.internal;

import com.jalrador.sdk2.inquiry.internal.network.InquiryApiHelper;
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig;

import dagger.internal.Provider;

public final class UpdateInquirySessionWorkerFactory {
  private final Provider apiHelperProvider;

  public UpdateInquirySessionWorkerFactory(Provider apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  public static UpdateInquirySessionWorkerFactory create(Provider apiHelperProvider) {
    return new UpdateInquirySessionWorkerFactory(apiHelperProvider);
  }

  /**
   * The helper comes last, matching the constructor. sessionToken and inquiryId share the String
   * type, so only their position distinguishes them.
   */
  public static UpdateInquirySessionWorker newInstance(String sessionToken, String inquiryId, InquirySessionConfig inquirySessionConfig, InquiryApiHelper inquiryApiHelper) {
    return new UpdateInquirySessionWorker(sessionToken, inquiryId, inquirySessionConfig, inquiryApiHelper);
  }

  public UpdateInquirySessionWorker createWorker(String sessionToken, String inquiryId, InquirySessionConfig inquirySessionConfig) {
    return newInstance(sessionToken, inquiryId, inquirySessionConfig, (InquiryApiHelper) this.apiHelperProvider.get());
  }
}
