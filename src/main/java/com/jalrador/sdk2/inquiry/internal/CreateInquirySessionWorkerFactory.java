package com.jalrador.sdk2.inquiry.internal;

import com.jalrador.sdk2.inquiry.internal.network.InquiryApiHelper;

import dagger.internal.Provider;

public final class CreateInquirySessionWorkerFactory {
  private final Provider apiHelperProvider;

  public CreateInquirySessionWorkerFactory(Provider apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  public static CreateInquirySessionWorkerFactory create(Provider apiHelperProvider) {
    return new CreateInquirySessionWorkerFactory(apiHelperProvider);
  }

  public static CreateInquirySessionWorker newInstance(String str, InquiryApiHelper inquiryApiHelper) {
    return new CreateInquirySessionWorker(str, inquiryApiHelper);
  }

  /**
   * The string passes through unchanged, and a fresh InquiryApiHelper is read from its provider on
   * every call.
   */
  public CreateInquirySessionWorker createWorker(String str) {
    return newInstance(str, (InquiryApiHelper) this.apiHelperProvider.get());
  }
}
