/*
 * Tracks a set of gigs through secure handoff and polls the server until each one is confirmed.
 * setGigDetails seeds one PROCESSING row per gig, and startServerPing collects the repository's
 * poll. Each confirmed gig flips its row to FINISHED, while the poll's timeout callback turns
 * unfinished rows into TIME_OUT and sets loadingFlow to true. refresh moves TIME_OUT rows back to
 * PROCESSING and polls only those gigs. Once every row is FINISHED, each gig is saved as confirmed
 * with delivery notes, and allProcessedFlow becomes true.
 */
package com.talrador.drive.android.app.securehandoff

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SecureHandoffViewModel @Inject constructor(
    private val repository: SecureHandoffRepository,
    private val roomRepository: TalradorRoomRepository
) : ViewModel() {

    /**
     * A Compose snapshot list, so a screen reading rows recomposes after each upsert; rows exposes
     * it read-only.
     */
    private val _rows = mutableStateListOf<SecureHandoffRowData>()
    val rows: List<SecureHandoffRowData>
        get() = _rows

    private val _loadingFlow = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loadingFlow.asStateFlow()

    private val _allProcessedFlow = MutableStateFlow(false)
    val allProcessedFlow: StateFlow<Boolean> = _allProcessedFlow.asStateFlow()

    /**
     * Replaces the row that has the same gigId in place, keeping its position, or else appends it,
     * so gig ids stay unique in the list.
     */
    private fun upsertRow(item: SecureHandoffRowData) {
        val index = _rows.indexOfFirst { it.gigId == item.gigId }
        if (index != -1) {
            _rows[index] = item
        } else {
            _rows.add(item)
        }
    }
    /**
     * Called after each FINISHED update; only when no row is left unfinished does it write
     * confirmation and notes for every gig.
     */
    private fun checkAllProcessed() {
        val allProcessed = _rows.all { it.status == SecureHandoffStatus.FINISHED }
        if (allProcessed) {
            viewModelScope.launch {
                _rows.map { it.gigId }.forEach {
                    roomRepository.itemsConfirmed(
                        it, true
                    )

                    roomRepository.storeDeliveryNotes(
                        TalradorRoomRepository.DeliveryNotesData(
                            gigId = it,
                            notes = "Received at location via secure handoff",
                            display = "Handed to recipient",
                            code = ""
                        )
                    )
                }



                // Set after the loop over every gig has run, so observers see completion after
                // those writes were issued.
                _allProcessedFlow.value = true
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            _loadingFlow.value = false
        }
        // Only TIME_OUT rows are retried, and only their gig ids are polled again; FINISHED rows
        // stay as they are.
        val rowsTimedOutAgain = _rows.filter { it.status == SecureHandoffStatus.TIME_OUT }
        rowsTimedOutAgain.forEach {
            upsertRow(it.copy(status = SecureHandoffStatus.PROCESSING))
        }

        startServerPing(rowsTimedOutAgain.map { it.gigId })
    }

    fun setGigDetails(gigDetails: List<GigDetail>) {
        viewModelScope.launch {
            gigDetails.forEach {
                // title falls back to the gig title when refId is null, and recipient to an empty
                // string when there is no delivery agent.
                upsertRow(
                    SecureHandoffRowData(
                        gigId = it.id,
                        title = it.refId ?: it.title,
                        recipient = it.deliveryAgent?.name ?: "",
                        numOfOrders = 1,
                        status = SecureHandoffStatus.PROCESSING
                    )
                )
            }
        }
    }

    /**
     * Runs from the poll's timeout callback; every row not yet FINISHED, whether PROCESSING or
     * already TIME_OUT, becomes TIME_OUT.
     */
    private fun markRowsTimedOut() {
        _loadingFlow.value = true
        val rowsTimedOut = _rows.filter { it.status != SecureHandoffStatus.FINISHED }
        rowsTimedOut.forEach {
            upsertRow(it.copy(status = SecureHandoffStatus.TIME_OUT))
        }
    }

    fun startServerPing(gigIds: List<Int>) {

        viewModelScope.launch(Dispatchers.IO) {
            repository.pollFilterHandoffConfirmed(gigIds) {
                // The callback switches to Main because it edits the row list, which the collector
                // below also does on Main.
                viewModelScope.launch(Dispatchers.Main) { markRowsTimedOut() }
            }.collect { gigs ->
                val returnConfirmedEvents = gigs.gigs.map {
                    // Only each gig's events list is filtered; gigs whose list ends up empty stay
                    // in the result and are still marked FINISHED below.
                    it.copy(events = it.events.filter { it.eventType == EventType.RETURN_HANDOFF_CONFIRMED })
                }


                withContext(Dispatchers.Main) {
                    returnConfirmedEvents.forEach { event ->
                        val index = _rows.indexOfFirst { it.gigId == event.gigId.toInt() }
                        upsertRow(_rows[index].copy(status = SecureHandoffStatus.FINISHED))
                        // Checked after every single update, so persistence starts as soon as the
                        // last unfinished row turns FINISHED.
                        checkAllProcessed()
                    }
                }
            }
        }
    }

}
