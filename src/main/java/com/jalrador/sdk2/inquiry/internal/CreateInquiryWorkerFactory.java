/*
 * Builds CreateInquiryWorker instances from caller-supplied InquiryAttributes and an
 * InquiryApiHelper. The helper is read from apiHelperProvider on each createWorker call.
 */
package com.jalrador.sdk2.inquiry.internal;

import com.jalrador.sdk2.inquiry.internal.network.InquiryApiHelper;
import com.jalrador.sdk2.inquiry.internal.network.InquiryAttributes;

import dagger.internal.Provider;

public final class CreateInquiryWorkerFactory {
  private final Provider apiHelperProvider;

  public CreateInquiryWorkerFactory(Provider apiHelperProvider) {
    this.apiHelperProvider = apiHelperProvider;
  }

  public static CreateInquiryWorkerFactory create(Provider apiHelperProvider) {
    return new CreateInquiryWorkerFactory(apiHelperProvider);
  }

  /**
   * The attributes come before the helper, matching the CreateInquiryWorker constructor, and both
   * are passed as received.
   */
  public static CreateInquiryWorker newInstance(InquiryAttributes inquiryAttributes, InquiryApiHelper inquiryApiHelper) {
    return new CreateInquiryWorker(inquiryAttributes, inquiryApiHelper);
  }

  public CreateInquiryWorker createWorker(InquiryAttributes inquiryAttributes) {
    return newInstance(inquiryAttributes, (InquiryApiHelper) this.apiHelperProvider.get());
  }
}
