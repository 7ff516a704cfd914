/*
 * Stand-in for the navigation SDK's TermsAndConditionsCheckOption.
 */
package com.google.android.libraries.navigation;

public enum TermsAndConditionsCheckOption {
    ENABLED,
    SKIPPED
}
