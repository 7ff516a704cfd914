/*
 * Polls the repository for a photo's image check until it is no longer in progress or
 * maxWaitMillis runs out, publishing a started state first. A final status goes to
 * handleIqsSuccess with the elapsed whole seconds, while a timeout or any other exception goes to
 * handleIqsFailure; a cancellation of the caller is rethrown. The photo's state is always cleared
 * at the end.
 */
package com.talrador.drive.android.app.route.active

import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

internal suspend fun ActiveRouteViewModel.checkPhotoIqsStatus(
    photoId: String,
    maxWaitMillis: Long,
    pollingDelayMillis: Long,
) {
    iqsStatusFlow.value = PhotoIqsStarted(photoId)
    val startMillis = System.currentTimeMillis()

    try {
        val finalStatus = withTimeout(maxWaitMillis) {
            // Poll until the image check is no longer in progress.
            var current = routeRepository.getImageCheckStatus(photoId)
            while (current.isInProgress) {
                delay(pollingDelayMillis)
                current = routeRepository.getImageCheckStatus(photoId)
            }
            current
        }
        // Integer division truncates, so 2500 ms gives "2" and anything under one second gives
        // "0".
        val elapsedSeconds = (System.currentTimeMillis() - startMillis) / 1000
        handleIqsSuccess(finalStatus, elapsedSeconds.toString())
    } catch (_: TimeoutCancellationException) {
        handleIqsFailure(photoId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        SentryLogcatAdapter.d("ActiveRouteViewModel", e.message ?: "iqs check status error")
        handleIqsFailure(photoId)
    } finally {
        // NonCancellable lets the suspending cleanup finish even when the calling coroutine has
        // been cancelled.
        withContext(NonCancellable) {
            clearPhotoIqsState(photoId)
        }
    }
}
