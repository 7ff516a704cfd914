/*
 * Holds the state shared between the facial capture activity and its fragments as LiveData.
 * Fragment results are wrapped in SingleEvent so each one is handled once. Frame analysis results
 * and the return intent are posted through the update methods and read by observers through
 * read-only views. postValue lets these methods be called from background threads, with values
 * applied later on the main thread.
 */
package com.lanlazo.facialcapture.workflow

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lanlazo.facialcapture.controller.api.FacialCaptureUiResult
import com.lanlazo.facialcapture.workflow.api.ManualReviewFragmentResult
import com.lanlazo.facialcapture.workflow.api.OverlayFragmentResult

internal class FacialCaptureViewModel : ViewModel() {
    class SingleEvent<T>(private val content: T) {
        private var consumed: Boolean = false

        /**
         * Returns content on the first call and null after that, so an observer that receives the
         * same event again after resubscribing does not act on it twice.
         */
        fun getValue(): T? {
            if (consumed)
                return null
            else {
                consumed = true
                return content
            }
        }
    }

    // Communication data objects that are made available to observers (e.g. activities/fragments)
    private val _returnIntent = MutableLiveData<Intent?>()
    private val _analyzedFrameResultsEvents = MutableLiveData<FacialCaptureUiResult?>()

    // Events fired by fragments (or internally) to pass to the activity.
    internal val overlayFragmentEvents = MutableLiveData<SingleEvent<OverlayFragmentResult>?>()
    internal val manualReviewFragmentEvents = MutableLiveData<SingleEvent<ManualReviewFragmentResult>?>()

    internal val analyzedFrameFacialCaptureUiEvents: LiveData<FacialCaptureUiResult?>
        get() = _analyzedFrameResultsEvents

    internal val returnIntent: LiveData<Intent?>
        get() = _returnIntent

    internal var originalCaptureMode: Int? = null

    internal fun reset() {
        _returnIntent.postValue(null)
        _analyzedFrameResultsEvents.postValue(null)
    }

    /**
     * Clears only the frame results and leaves any pending return intent in place, unlike reset.
     */
    internal fun resetAnalyzedFrameEvents() {
        _analyzedFrameResultsEvents.postValue(null)
    }

    internal fun updateAnalyzedFrameResult(value: FacialCaptureUiResult) {
        _analyzedFrameResultsEvents.postValue(value)
    }

    internal fun updateReturnIntent(value: Intent) {
        _returnIntent.postValue(value)
    }
}
