/*
 * Provides ErrorReportingManager instances as a Dagger Factory. Each get() reads an
 * InquiryService, a Moshi and a Logger from its three providers and passes them to newInstance,
 * which calls the constructor in that order. Because newInstance uses new, every get() returns a
 * distinct manager.
 */
package com.jalrador.sdk2.inquiry.internal;

import com.squareup.moshi.Moshi;
import com.jalrador.sdk2.inquiry.internal.network.InquiryService;
import com.jalrador.sdk2.inquiry.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ErrorReportingManagerFactory implements Factory {
  private final Provider inquiryServiceProvider;

  private final Provider moshiProvider;

  private final Provider loggerProvider;

  public ErrorReportingManagerFactory(Provider inquiryServiceProvider, Provider moshiProvider, Provider loggerProvider) {
    this.inquiryServiceProvider = inquiryServiceProvider;
    this.moshiProvider = moshiProvider;
    this.loggerProvider = loggerProvider;
  }

  public static ErrorReportingManagerFactory create(Provider inquiryServiceProvider, Provider moshiProvider, Provider loggerProvider) {
    return new ErrorReportingManagerFactory(inquiryServiceProvider, moshiProvider, loggerProvider);
  }

  public static ErrorReportingManager newInstance(InquiryService inquiryService, Moshi moshi, Logger logger) {
    return new ErrorReportingManager(inquiryService, moshi, logger);
  }

  @Override
  public ErrorReportingManager get() {
    // The providers are read in the order inquiryService, moshi, logger, matching newInstance. A
    // binding of the wrong type fails here with a ClassCastException.
    return newInstance((InquiryService) this.inquiryServiceProvider.get(), (Moshi) this.moshiProvider.get(), (Logger) this.loggerProvider.get());
  }
}
