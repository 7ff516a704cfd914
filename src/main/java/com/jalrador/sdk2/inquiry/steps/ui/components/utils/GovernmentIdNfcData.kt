package com.jalrador.sdk2.inquiry.steps.ui.components.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a passport-chip scan of a UI step read (kept by GovernmentIdNfcScanComponent); no member is
 * read yet.
 */
@Parcelize
class GovernmentIdNfcData : Parcelable
