/*
 * Wraps an ordered, parcelable list of auto-capture rules, which is empty when none are given.
 */
package com.jalrador.sdk2.camera

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutoCaptureRuleSet(val rules: List<AutoCaptureRule> = emptyList()) : Parcelable
