package com.jalrador.sdk2.inquiry.network.dto.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The style of a select box of a UI step; no member is read yet.
 */
@Parcelize
class InputSelectBoxComponentStyle() : Parcelable
