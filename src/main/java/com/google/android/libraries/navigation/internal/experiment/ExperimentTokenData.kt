/*
 * Pairs an experiment token with a config package name, compared by value.
 */
package com.google.android.libraries.navigation.internal.experiment

import com.google.android.libraries.navigation.internal.nr.f

data class ExperimentTokenData(
    @JvmField val experimentToken: f,
    @JvmField val configPackageName: String,
)
