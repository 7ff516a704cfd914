/*
 * Contract a pre-chat screen uses to observe the conversation and remote configuration as
 * result-wrapped state flows and to report whether its form was submitted.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import kotlinx.coroutines.flow.StateFlow

internal interface PreChatRouteShared {
    /**
     * The two values that setSubmissionStatus accepts.
     */
    enum class PreChatSubmissionStatus {
        Unsubmitted,
        Submitted
    }

    fun getConversation(): StateFlow<Result<Conversation>>
    fun setSubmissionStatus(status: PreChatSubmissionStatus)
    fun getRemoteConfiguration(): StateFlow<Result<RemoteConfiguration>>
}
