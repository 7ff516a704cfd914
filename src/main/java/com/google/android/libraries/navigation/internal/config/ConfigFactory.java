/*
 * Builds a new Config from the CreateInquiryParams value obtained through the injected field on
 * every call to a(); nothing is cached.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.ael.f_2;
import com.google.android.libraries.navigation.internal.inquiry.CreateInquiryParams;

/**
 * A factory for {@link Config}.
 */
public final class ConfigFactory implements f_2 {

  private final com.google.android.libraries.navigation.internal.aff.a_2 provider;

  public ConfigFactory(com.google.android.libraries.navigation.internal.aff.a_2 provider) {

    this.provider = provider;
  }

  @Override
  public final Config a() {
    // A value of any other type fails here with ClassCastException.
    CreateInquiryParams params = (CreateInquiryParams)
        this.provider.a();
    return new Config(params);
  }
}
