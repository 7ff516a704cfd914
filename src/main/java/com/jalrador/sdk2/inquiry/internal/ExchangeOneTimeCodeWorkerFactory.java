/*
 * Builds ExchangeOneTimeCodeWorker instances. createWorker pairs the caller's oneTimeLinkCode with
 * an InquiryApiHelper read from the provider on each call, and newInstance passes them to the
 * constructor with the code first.
 */
package com.jalrador.sdk2.inquiry.internal;

import com.jalrador.sdk2.inquiry.internal.network.InquiryApiHelper;

import dagger.internal.Provider;

public final class ExchangeOneTimeCodeWorkerFactory {
  private final Provider apiHelperProvider;

  public ExchangeOneTimeCodeWorkerFactory(Provider apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  public static ExchangeOneTimeCodeWorkerFactory create(Provider apiHelperProvider) {
    return new ExchangeOneTimeCodeWorkerFactory(apiHelperProvider);
  }

  public static ExchangeOneTimeCodeWorker newInstance(String oneTimeLinkCode, InquiryApiHelper inquiryApiHelper) {
    return new ExchangeOneTimeCodeWorker(oneTimeLinkCode, inquiryApiHelper);
  }

  public ExchangeOneTimeCodeWorker createWorker(String oneTimeLinkCode) {
    return newInstance(oneTimeLinkCode, (InquiryApiHelper) this.apiHelperProvider.get());
  }
}
