/*
 * Parcelable pairing of an ID class's icon, config and name.
 */
package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnabledIdClass(val icon: IdIcon, val idConfig: IdConfig, val name: String) : Parcelable
