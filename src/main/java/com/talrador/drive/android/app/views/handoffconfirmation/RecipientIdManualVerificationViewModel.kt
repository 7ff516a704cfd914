/*
 * Validates a manual ID-entry form kept in a StateFlow and, once every field passes, saves the
 * verification locally and announces it as a one-shot event. submitIdInformation rebuilds every
 * field error from the current state. It writes those errors back into the same state for the UI,
 * and only then decides whether to save and emit.
 */
package com.talrador.drive.android.app.views.handoffconfirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.TalradorRoomRepository as LocalDataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.Period
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.FormErrors
import unnamed.FormEvent
import unnamed.FormState
import unnamed.IdSubmission

@HiltViewModel
class RecipientIdManualVerificationViewModel @Inject constructor(
    private val localStore: LocalDataRepository,
) : ViewModel() {

    /**
     * Starts from a blank form whose FormErrors are all null, so no error shows before the first
     * submit.
     */
    internal val formStateFlow =
        MutableStateFlow(FormState(21, "", "", "", null, FormErrors(null, null, null, null), false))
    val state = formStateFlow.asStateFlow()

    /**
     * No replay and no buffer, so emit suspends until the current collectors take the event, and
     * an event emitted while nothing collects is lost.
     */
    private val eventFlow = MutableSharedFlow<FormEvent>()
    val events = eventFlow.asSharedFlow()

    internal var recipientId: Int = -1
    internal var submitted: Boolean = false

    fun submitIdInformation() {
        viewModelScope.launch {
            val tempState = state.value

            // A name made only of whitespace counts as empty. The birthday must be yyyy-MM-dd text
            // for LocalDate.parse. Age is whole years from the birthday to today, so with
            // minimumAge 21 a person who turned 20 last month gets 20, which selects the
            // must-be-21 message, while any other minimum selects the 18 message.
            val formErrors = FormErrors(
                firstName = if (tempState.firstName.trim().isEmpty()) R.string.error_message_enter_first_name else null,
                lastName = if (tempState.lastName.trim().isEmpty()) R.string.error_message_enter_last_name else null,
                idType = if (tempState.idType == null) R.string.error_message_choose_an_id_type else null,
                birthday = if (tempState.birthday.isEmpty()) {
                    R.string.error_message_enter_valid_birthday
                } else if (runCatching { LocalDate.parse(tempState.birthday) }.isFailure) {
                    R.string.error_message_enter_valid_birthday
                } else if (
                    tempState.birthday.isEmpty() ||
                    Period.between(LocalDate.parse(tempState.birthday), LocalDate.now()).years < tempState.minimumAge
                ) {
                    if (tempState.minimumAge == 21) {
                        R.string.error_message_must_be_21
                    } else {
                        R.string.error_message_must_be_18
                    }
                } else {
                    null
                }
            )

            // Written even when every error is null, which clears errors left from an earlier
            // attempt.
            formStateFlow.update {
                it.copy(errors = formErrors)
            }

            val hasNoErrors = listOf(
                formErrors.idType,
                formErrors.birthday,
                formErrors.firstName,
                formErrors.lastName
            ).all { it == null }
            if (hasNoErrors) {
                with(state.value) {
                    // ! this is okay here because the id type check is done above
                    val submission: IdSubmission = IdSubmission(
                        recipientName = "${firstName} $lastName",
                        recipientId = recipientId,
                        birthday = birthday,
                        acceptedIdType = idType!!.value,
                    )
                    // The local save runs only while submitted is false, but the Submitted event
                    // below is emitted on every valid submit.
                    if(!submitted){
                        localStore.saveIdVerification(
                            recipientId = recipientId,
                            recipientName = "${firstName} $lastName",
                            birthday = birthday,
                            idType = idType.value,
                            verification_type = "manual_entry"
                        )
                    }
                    eventFlow.emit(FormEvent.Submitted(submission))
                }
            }
        }
    }
}
