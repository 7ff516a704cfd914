/*
 * Stand-in for the navigation SDK's experiment token that experiment.ExperimentTokenData pairs with a package name. No member of it is called.
 */
package com.google.android.libraries.navigation.internal.nr;

public interface f {
}
