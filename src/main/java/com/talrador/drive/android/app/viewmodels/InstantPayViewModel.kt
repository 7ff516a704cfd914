/*
 * Relays instant-pay repository results to the UI as events and starts repository work on the view
 * model's coroutine scope. The init block collects the repository's state flow for the view
 * model's lifetime through an inner collector. That collector hands each result to forwardState,
 * which emits its data on events. pullBankInfo and resumeInstantPayStep only launch repository
 * calls, so their outcomes reach callers through that same flow.
 */
package com.talrador.drive.android.app.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.WebService
import com.talrador.drive.android.app.data.repositories.InstantPayRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InstantPayViewModel @Inject constructor(
    private val instantPayRepository: InstantPayRepository
) : ViewModel() {

    /**
     * With no replay and no buffer, a result emitted while nothing collects events is dropped, and
     * emit suspends until every current collector takes it.
     */
    private val mutableEvents = MutableSharedFlow<Any?>()
    val events: SharedFlow<Any?> = mutableEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            instantPayRepository.stateFlow.collect(RepositoryStateForwarder())
        }
    }

    fun pullBankInfo(webService: WebService) {
        viewModelScope.launch { instantPayRepository.pullBankInfo(webService) }
    }

    fun resumeInstantPayStep() {
        viewModelScope.launch { instantPayRepository.updateInstantPayEligibility() }
    }

    /**
     * Only the Success case pushes its data onward to events.
     */
    private suspend fun forwardState(result: InstantPayRepository.Result) = when (result) {
        is InstantPayRepository.Result.Success -> mutableEvents.emit(result.data)
    }

    // Passes each repository result on to [events].
    private inner class RepositoryStateForwarder :
        FlowCollector<InstantPayRepository.Result> {
        override suspend fun emit(value: InstantPayRepository.Result) = forwardState(value)
    }
}
