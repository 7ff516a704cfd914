/*
 * Builds IntegrationBrowserWorker instances from a caller-given url and useAuthTab flag. A
 * BrowserClient is read from the injected provider on each createWorker call.
 */
package com.jalrador.sdk2.inquiry.integration;

import browser.BrowserClient;

import dagger.internal.Provider;

public final class IntegrationBrowserWorkerFactory {
  private final Provider clientProvider;

  public IntegrationBrowserWorkerFactory(Provider clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static IntegrationBrowserWorkerFactory create(Provider clientProvider) {
    return new IntegrationBrowserWorkerFactory(clientProvider);
  }

  /**
   * The order follows the worker constructor: browserClient first, then url and useAuthTab.
   */
  public static IntegrationBrowserWorker newInstance(BrowserClient browserClient, String url, boolean useAuthTab) {
    return new IntegrationBrowserWorker(browserClient, url, useAuthTab);
  }

  public IntegrationBrowserWorker createWorker(String url, boolean useAuthTab) {
    return newInstance((BrowserClient) this.clientProvider.get(), url, useAuthTab);
  }
}
