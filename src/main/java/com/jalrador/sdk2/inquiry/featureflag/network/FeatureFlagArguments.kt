/*
 * Holds a list of gate names as a Parcelable, so the list can be passed through a Bundle.
 */
package com.jalrador.sdk2.inquiry.featureflag.network

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class FeatureFlagArguments(
    val gates: List<String>
) : Parcelable
