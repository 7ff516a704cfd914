package com.salesforce.android.smi.ui.internal.screens.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.ConversationEntryState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.entryMessage
import com.salesforce.android.smi.ui.internal.screens.form.components.SectionDirection
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

/**
 * FormMessageViewModel manages the state and interactions for a form message.
 * 
 * It handles:
 * - Form section navigation (next, previous)
 * - Progress tracking
 * - Form submission and dismissal
 * 
 * @property chatFeedEntry The chat feed entry containing the form message content
 * @property submitForm Callback to submit the form
 * @property dismissForm Callback to dismiss the form
 */
@Suppress("TooManyFunctions")
internal class FormMessageViewModel(
    chatFeedEntry: ChatFeedEntry,
    private val submitForm: () -> Unit,
    private val dismissForm: () -> Unit,
) : ViewModel() {

    companion object

    /** The form message extracted from the chat feed entry */
    private val formMessage: Message.FormMessage? =
        (chatFeedEntry as? ConversationEntryState.Delivered)?.entryMessage() as? Message.FormMessage
    
    /** The inputs format of the form */
    private val inputsFormat: FormFormat.InputsFormat? = formMessage?.content as? FormFormat.InputsFormat
    
    /** List of input sections in the form */
    private val sections = inputsFormat?.sections
    
    /** The title of the form */
    val formTitle: String = inputsFormat?.formTitle?.title.orEmpty()
    
    /** The last valid index in the sections list */
    private val lastIndex: Int = sections?.let { it.size - 1 } ?: 0
    
    /** State flow tracking the current section index and section */
    private val sectionState = MutableStateFlow(0 to sections?.firstOrNull())
    
    /** State flow tracking the current section */
    val currentSection = sectionState.asStateFlow()
    
    /** State flow tracking whether the dismiss dialog is shown */
    private val dismissDialogState = MutableStateFlow(false)
    val dismissDialogFlow = dismissDialogState.asStateFlow()

    /** Progress value between 0 and 1 based on current section */
    val progress: StateFlow<Float> = currentSection
        .transformLatest { (index, _) ->
            val divisor = lastIndex.takeIf { it > 0 }
            // The index is divided by lastIndex, so the first section shows 0 and the last shows
            // 1. With 4 sections, index 1 gives 1/3 ≈ 0.33. With zero or one section, the divisor
            // is null and progress stays 0.
            emit(divisor?.let { (index.toFloat() / it ) } ?: 0.0f)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0.0f)

    /**
     * Hides the dismiss dialog.
     */
    private fun hideDismissDialog() {
        dismissDialogState.value = false
    }
    
    /**
     * Handles leaving the form, either showing dialog or dismissing.
     */
    private fun leaveForm() {
        // Leaving takes two steps. The first call only shows the dismiss dialog, and a second call
        // while it is shown dismisses the form.
        when (dismissDialogState.value) {
            true -> dismissForm()
            else -> dismissDialogState.value = true
        }
    }
    
    /**
     * Moves to the next section in the form.
     */
    private fun moveToNextSection() {
        val nextSectionInputId =
            (sectionState.value.second as? InputSection.SingleInputSection)?.nextSectionInputId

        // An explicit nextSectionInputId jumps to the section whose single input has that id.
        // Without one, the index advances by one, capped at lastIndex, so Next on the last section
        // stays put.
        val nextIndex = nextSectionInputId?.let { id ->
            sections?.indexOfFirst { (it as? InputSection.SingleInputSection)?.input?.id == id }
                ?.takeIf { index -> index >= 0 }
        } ?: (sectionState.value.first + 1).takeIf { index -> index <= lastIndex } ?: lastIndex

        // The index and its section are set in one pair so collectors never see them out of step.
        sectionState.value = nextIndex to sections?.getOrNull(nextIndex)
    }
    
    /**
     * Moves to the previous section in the form.
     */
    private fun moveToPreviousSection() {
        // Back on the first section goes through the leave confirmation instead of moving to an
        // earlier index.
        if (sectionState.value.first == 0) {
            leaveForm()
        } else {
            val previousIndex = (sectionState.value.first - 1).takeIf { index -> index >= 0 } ?: 0
            sectionState.value = previousIndex to sections?.getOrNull(previousIndex)
        }
    }

    /**
     * Submits the form and dismisses it.
     */
    private fun submitAndDismiss() {
        submitForm()
        dismissForm()
    }

    /**
     * Handles navigation between form sections.
     * 
     * @param direction The direction to navigate to
     */
    fun handleDirection(direction: SectionDirection) {
        when (direction) {
            SectionDirection.Next -> moveToNextSection()
            SectionDirection.Back -> moveToPreviousSection()
            SectionDirection.Submit -> submitAndDismiss()
            SectionDirection.Leave -> leaveForm()
            // This only hides the dialog, so the next Leave asks for confirmation again.
            SectionDirection.CancelLeave -> hideDismissDialog()
        }
    }
}
