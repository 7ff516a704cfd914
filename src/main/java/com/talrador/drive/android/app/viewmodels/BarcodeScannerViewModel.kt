/*
 * Collects three repository streams in viewModelScope from init until the view model is cleared
 * and its scope is cancelled. The latest order state is mirrored into one state flow and scan
 * counts are forwarded into another. Each gig event is upserted into an observable list keyed by
 * gigId.
 */
package com.talrador.drive.android.app.viewmodels

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.repositories.BarcodeScannerRepository
import com.talrador.drive.android.app.data.repositories.LabelSetGenerator
import com.talrador.drive.android.app.data.repositories.OrderState
import com.talrador.drive.android.app.data.repositories.ScanState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BarcodeScannerViewModel @Inject constructor(
    private val barcodeScannerRepository: BarcodeScannerRepository,
    private val preferenceStore: DriverPreferences,
    private val amazonPickupRepository: LabelSetGenerator
): ViewModel() {

    private val _scanEventFlow = MutableSharedFlow<ScanState>()
    private val scanEventFlow: SharedFlow<ScanState> = _scanEventFlow
    private val _countFlow = MutableStateFlow(0)
    private val countFlow = _countFlow
    /**
     * Compose snapshot list, so readers see updates made by upsertItem.
     */
    private val scannedItems = mutableStateListOf<ScanState>()
    private val _latestScanFlow = MutableStateFlow<OrderState?>(null)
    private val latestScanFlow = _latestScanFlow

    init {
        // mirror the repository's latest order state
        viewModelScope.launch {
            barcodeScannerRepository.stateEvents.collect {
                _latestScanFlow.value = it
            }
        }
        // forward item counts
        viewModelScope.launch {
            barcodeScannerRepository.scanCount.collect {
                // Emitting to a MutableStateFlow does not suspend, and a count equal to the
                // current one is not re-delivered to collectors.
                _countFlow.emit(it)
            }
        }
        viewModelScope.launch {
                    barcodeScannerRepository.gigEvents.collect {
                        Log.d("compare_saved_pref", "viewModelScanFlow: $it")
                        upsertItem(it)
                    }
        }
    }

    /**
     * Replaces the first entry with the same gigId in place or appends. For example, events for
     * gigs 5, 7, 5 leave two entries, with the later 5 still at index 0. No gigId appears twice
     * while this is the only writer.
     */
    private fun upsertItem(item: ScanState) {
        val index = scannedItems.indexOfFirst { it.gigId == item.gigId }
        if (index != -1) {
            scannedItems[index] = item
        } else {
            scannedItems.add(item)
        }
    }


    override fun onCleared() {
        super.onCleared()
    }
}
