/*
 * Stand-in for the navigation SDK's parameters that config.ConfigFactory builds a config.Config from. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.inquiry;

public interface CreateInquiryParams {
}
