/*
 * Pairs the text shown for a choice with the value it stands for.
 */
package com.jalrador.sdk2.inquiry.steps.ui.components

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Option(val text: String, val value: String) : Parcelable
