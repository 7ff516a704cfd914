package com.jalrador.sdk2.inquiry.network.dto.government_id

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A way of capturing the ID that a government id step enables on the phone; no member is read yet. */
@Parcelize
class CaptureOptionNativeMobile : Parcelable
