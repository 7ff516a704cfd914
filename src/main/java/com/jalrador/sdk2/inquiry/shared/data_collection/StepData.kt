package com.jalrador.sdk2.inquiry.shared.data_collection

import android.os.Parcelable

/** What one step of the inquiry collected ([stepName] is the step's name on the server). */
interface StepData : Parcelable {
    val stepName: String
}
