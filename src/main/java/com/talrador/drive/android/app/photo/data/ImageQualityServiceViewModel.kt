/*
 * Turns image upload requests into a stream of UI states. uploadImage starts a retried upload
 * through the repository. A collector started in init reads the repository's uploadResults flow,
 * stores each successful result through the Room repository, and then emits it on events. A
 * failure that survives all retries in uploadImage is emitted as Error on the same flow. events
 * has no replay, so states emitted before a collector subscribes are lost.
 */
package com.talrador.drive.android.app.photo.data

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ImageQualityServiceViewModel @Inject constructor(
    private val talradorRoomRepository: TalradorRoomRepository,
    private val imageQualityServiceRepository: ImageQualityServiceRepository
) : ViewModel() {

    /**
     * The private mutable side is used for emitting, and only the read-only view is exposed.
     */
    private val mutableEvents = MutableSharedFlow<UploadImageState>()
    val events = mutableEvents.asSharedFlow()

    init {
        // This collector lives as long as viewModelScope, so results keep being stored even when
        // no UI collects events.
        viewModelScope.launch {
            imageQualityServiceRepository.uploadResults.collect { result ->
                when {
                    result.isSuccess && result.getOrNull() != null -> {
                        val successResult = result.getOrNull()!!
                        // The image is stored before Success is emitted, so an observer reacting
                        // to Success can expect the stored record to exist.
                        talradorRoomRepository.storeIqsImage(
                            successResult.gigIds,
                            successResult.iqsUrls,
                            successResult.name,
                            successResult.iqsId
                        )
                        mutableEvents.emit(UploadImageState.Success(successResult.iqsId))
                    }

                    result.getOrNull() != null -> {
                        mutableEvents.emit(UploadImageState.Loading)
                    }

                    else -> {
                        // This branch covers failed results and successes that hold null; the
                        // message may be null.
                        mutableEvents.emit(UploadImageState.Error(result.exceptionOrNull()?.message))
                    }
                }
            }
        }
    }

    fun uploadImage(
        filePath: String,
        parentFile: File,
        gigIds: List<Int>,
        consolidationIds: List<Int>
    ) = viewModelScope.launch {
        try {
            // With the defaults there are up to three attempts; only the last attempt's exception
            // reaches this catch.
            retryOperation {
                imageQualityServiceRepository.uploadImage(filePath, parentFile, gigIds, consolidationIds)
            }
        } catch (t: Exception) {
            Log.e("iqs_test", "upload iqs error ${t.message}")
            mutableEvents.emit(UploadImageState.Error(t.message))
        }
    }

    /**
     * Runs [block] up to [maxRetries] times, waiting [delayBetweenRetries] ms between failed attempts,
     * and rethrows the last failure if no attempt succeeds.
     */
    private suspend fun <T> retryOperation(
        maxRetries: Int = 3,
        delayBetweenRetries: Long = 1000,
        block: suspend () -> T
    ): T {
        var attempt = 0
        var lastException: Exception? = null

        while (attempt < maxRetries) {
            try {
                return block()
            } catch (e: Exception) {
                lastException = e
                // Example with the defaults: attempts 0, 1 and 2 fail, and the delay runs only
                // after the first two, so there are 2000 ms of waiting before the rethrow.
                attempt++
                if (attempt < maxRetries) {
                    delay(delayBetweenRetries)
                }
            }
        }

        // If maxRetries is zero or less, the loop never runs, so the fallback
        // IllegalStateException is thrown.
        throw lastException ?: IllegalStateException("Failed without exception!")
    }
}
