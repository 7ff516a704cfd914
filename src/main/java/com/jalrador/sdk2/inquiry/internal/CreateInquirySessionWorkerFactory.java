/*
 * Builds CreateInquirySessionWorker instances. createWorker takes the inquiry id from the caller
 * and reads an InquiryApiHelper from the provider on every call. It passes both to newInstance,
 * which calls the worker constructor with the id first and the helper second.
 */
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

  public static CreateInquirySessionWorker newInstance(String inquiryId, InquiryApiHelper inquiryApiHelper) {
    return new CreateInquirySessionWorker(inquiryId, inquiryApiHelper);
  }

  public CreateInquirySessionWorker createWorker(String inquiryId) {
    return newInstance(inquiryId, (InquiryApiHelper) this.apiHelperProvider.get());
  }
}
