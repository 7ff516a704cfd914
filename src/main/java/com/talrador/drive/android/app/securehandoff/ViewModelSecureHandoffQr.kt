/*
 * Holds the secure-return QR data as a StateFlow, which stays null until the first build finishes.
 * generateQrCode runs the use case on Dispatchers.Default, and each new call cancels the previous
 * build.
 */
package com.talrador.drive.android.app.securehandoff

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ViewModelSecureHandoffQr @Inject constructor(
    private val useCase: SecureReturnQrCodeUseCase
) : ViewModel() {

    private val _qrCodeState = MutableStateFlow<SecureHandoffQrData?>(null)
    val qrCodeFlow = _qrCodeState.asStateFlow()

    private var qrJob: Job? = null

    fun generateQrCode(consolidationIds: List<Int>) {
        // Cancelling the previous job works together with ensureActive below: a build whose job
        // was cancelled meanwhile stops there instead of writing its result over a newer request's
        // QR.
        qrJob?.cancel()
        qrJob = viewModelScope.launch(Dispatchers.Default) {
            val data = useCase.buildQrContent(consolidationIds)
            ensureActive()
            _qrCodeState.value = data
        }
    }
}
