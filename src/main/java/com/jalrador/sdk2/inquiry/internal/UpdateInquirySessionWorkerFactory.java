package com.jalrador.sdk2.inquiry.internal;

import com.jalrador.sdk2.inquiry.internal.network.InquiryApiHelper;
import com.jalrador.sdk2.inquiry.shared.inquiry_session.InquirySessionConfig;

import dagger.internal.Provider;

public final class UpdateInquirySessionWorkerFactory {
  private final Provider apiHelperProvider;

  public UpdateInquirySessionWorkerFactory(Provider provider) {
    this.apiHelperProvider = provider;
  }

  public static UpdateInquirySessionWorkerFactory create(Provider provider) {
    return new UpdateInquirySessionWorkerFactory(provider);
  }

  /**
   * The two strings are positional and share a type. The API helper always goes last, matching the
   * worker constructor.
   */
  public static UpdateInquirySessionWorker newInstance(String str, String str2, InquirySessionConfig inquirySessionConfig, InquiryApiHelper inquiryApiHelper) {
    return new UpdateInquirySessionWorker(str, str2, inquirySessionConfig, inquiryApiHelper);
  }

  public UpdateInquirySessionWorker createWorker(String str, String str2, InquirySessionConfig inquirySessionConfig) {
    // InquiryApiHelper is the only injected value, fetched per call.
    return newInstance(str, str2, inquirySessionConfig, (InquiryApiHelper) this.apiHelperProvider.get());
  }
}
