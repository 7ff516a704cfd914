package com.jalrador.sdk2.inquiry.network.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where the text of a step's pending page stands (the step's state keeps it); no member is read yet. */
@Parcelize
class PendingPageTextPosition : Parcelable
