/*
 * Stand-in for the navigation SDK's config that config.ConfigFactory builds from its parameters: it holds them.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.inquiry.CreateInquiryParams;

public final class Config {
  public final CreateInquiryParams params;

  public Config(CreateInquiryParams params) {
    this.params = params;
  }
}
