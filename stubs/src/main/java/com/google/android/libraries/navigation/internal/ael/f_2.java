/*
 * Stand-in for the navigation SDK's Dagger factory type (its repackaged dagger.internal.Factory): a provider
 * (aff.a_2) that builds its value. Implemented by config.ConfigFactory and provider.ResourceProviderFactory.
 */
package com.google.android.libraries.navigation.internal.ael;

import com.google.android.libraries.navigation.internal.aff.a_2;

public interface f_2 extends a_2 {
}
