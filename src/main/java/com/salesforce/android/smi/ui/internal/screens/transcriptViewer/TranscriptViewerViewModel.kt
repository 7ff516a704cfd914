/*
 * Fetches a conversation transcript, saves it as a PDF file and exposes the outcome as observable
 * state. The caller invokes retrieveTranscript with a Context and a base file name. A coroutine in
 * viewModelScope then fetches the transcript stream through minimumWait, writes it to a file, and
 * publishes Error, Empty or Success through state, which starts as Loading.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.minimumWait
import com.salesforce.android.smi.ui.internal.common.domain.extensions.throttled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.writeToFile
import java.io.File
import java.io.InputStream
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal class TranscriptViewerViewModel(
    globalState: SMIGlobalState,
    private val conversationClient: ConversationClient = globalState.launchContext
) : ViewModel() {

    /**
     * This is the only state that gets written; each launched fetch overwrites it when that fetch
     * finishes.
     */
    private val resultState: MutableStateFlow<Result<File>> = MutableStateFlow(Result.Loading)
    /**
     * Shared eagerly, so state mirrors resultState from construction on, even when nothing is
     * collecting it.
     */
    val state: StateFlow<Result<File>> = resultState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        Result.Loading
    )

    private suspend fun minimumWaitRetrieveTranscript(): Result<InputStream> {
        return minimumWait(
            TIMEOUT,
            conversationClient.throttled()::retrieveTranscript
        )
    }

    fun retrieveTranscript(
        context: Context,
        fileName: String
    ): Job =
        viewModelScope.launch {
            when (val result = minimumWaitRetrieveTranscript()) {
                is Result.Error -> {
                    resultState.value = Result.Error(result.exception)
                }
                is Result.Success -> {
                    val transcriptData: InputStream = result.data
                    val file = context.writeToFile(transcriptData, "$fileName.pdf")
                    // A null from writeToFile yields Empty; for example, fileName "chat" is saved
                    // as "chat.pdf".
                    resultState.value = if (file == null) Result.Empty else Result.Success(file)
                }
                else -> {
                    // Any other Result variant is turned into a generic Error rather than left as
                    // the published state.
                    resultState.value = Result.Error(Exception("Unknown error occurred."))
                }
            }
        }

    companion object {
        private const val TIMEOUT = 3000L
    }
}
