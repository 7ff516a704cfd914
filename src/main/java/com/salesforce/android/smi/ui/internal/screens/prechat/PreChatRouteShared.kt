package com.salesforce.android.smi.ui.internal.screens.prechat

import kotlinx.coroutines.flow.w_2

internal interface PreChatRouteShared {
    /**
     * Only two states exist; no in-progress or failed state is modeled.
     */
    enum class PreChatSubmissionStatus {
        Unsubmitted,
        Submitted
    }

    val options: w_2
    fun setSubmissionStatus(status: PreChatSubmissionStatus)
    val submissionEvents: w_2
}
