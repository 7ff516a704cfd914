/*
 * Builds the pre-chat form state from the shared route's remote configuration and conversation
 * flows. For a conversation or session start, the visible fields come from the first configured
 * form plus terms and conditions, optionally filled in by a value provider. For a submission
 * receipt, they come from the fields already recorded on the conversation. Derived flows start
 * eagerly in viewModelScope, and submit calls the submitForm callback only when every visible
 * field is valid.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class PreChatViewModel(
    private val sharedViewModel: PreChatRouteShared,
    preChatViewMode: PreChatViewMode,
    preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>)?,
    private val submitForm: () -> Unit,
) : ViewModel(), PreChatRouteShared by sharedViewModel {

    override fun getRemoteConfiguration(): StateFlow<Result<RemoteConfiguration>> =
        sharedViewModel.getRemoteConfiguration()

    override fun getConversation(): StateFlow<Result<Conversation>> =
        sharedViewModel.getConversation()

    /**
     * Uses only the first form's fields, and gives an empty list when the configuration has no
     * data or no forms.
     */
    private val formFields: StateFlow<List<PreChatField>> =
        getRemoteConfiguration().map { it.getData()?.forms?.firstOrNull()?.formFields.orEmpty() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val termsAndConditions: StateFlow<TermsAndConditions?> =
        getRemoteConfiguration().map { it.getData()?.termsAndConditions }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)


    /**
     * Yields null when the conversation has no data or no preChatFields; otherwise hidden fields
     * are dropped, the conversation's terms are appended, and nulls are removed.
     */
    private val conversationPreChatFields: Flow<List<FormField>?> =
        getConversation().map { result -> result.getData()?.run {
            preChatFields?.filterNot { it.isHidden }?.plus(result.getData()?.termsAndConditions)?.filterNotNull()}
        }
            .distinctUntilChanged()

    private val logger = Logger.getLogger(LOG_TAG)

    private val submitAttempted = MutableStateFlow(false)
    val submitAttemptedState: StateFlow<Boolean> = submitAttempted.asStateFlow()

    private val viewModeState = MutableStateFlow(preChatViewMode)
    val viewModeFlow: StateFlow<PreChatViewMode> = viewModeState.asStateFlow()

    /**
     * The source is picked once from the constructor's view mode, so the list's origin stays fixed
     * for this instance. Both branches start from an empty list.
     */
    val visibleFields: StateFlow<List<FormField>?> = (when (preChatViewMode) {
        PreChatViewMode.ConversationStart, PreChatViewMode.SessionStart ->
            formFields.combine(termsAndConditions) { formFields, termsAndConditions ->
                val preChatFieldsWithValues = formFields.filterNot { it.isHidden }.run {
                    // Without a provider, the unhidden fields pass through unchanged.
                    preChatFieldValueProvider?.invoke(this) ?: this
                }
                (preChatFieldsWithValues + termsAndConditions).filterNotNull()
            }
        PreChatViewMode.SubmissionReceipt -> conversationPreChatFields
    }).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Before data arrives, the list is empty, so all() returns true for it.
     */
    private fun areAllFieldsValid() = visibleFields.value!!.all { field -> field.isValid }

    fun submit() {
        if (areAllFieldsValid()) {
            submitForm()
        } else {
            logger.log(Level.INFO, "Form has not been submitted because one or more of its fields are invalid.")
        }
    }

    /**
     * Sets the flag before validating, then writes each field's errorType in place on the field
     * objects the UI is showing.
     */
    fun showValidationErrors() {
        submitAttempted.value = true
        visibleFields.value!!.forEach { field ->
            field.errorType = field.validate()
        }
    }

    override fun setSubmissionStatus(status: PreChatRouteShared.PreChatSubmissionStatus) {
        sharedViewModel.setSubmissionStatus(status)
    }

    companion object {
        /**
         * Uses the fully qualified class name as the logger name.
         */
        private val LOG_TAG = PreChatViewModel::class.java.name
    }
}
