/*
 * Runs a countdown timer and publishes its progress as events on a shared flow. Each tick emits a
 * result carrying the whole seconds left, and the end emits a finished marker. setTimer creates
 * and starts the timer, and onCleared cancels it when the view model goes away.
 */
package com.talrador.drive.android.app.login.viewmodels

import android.os.CountDownTimer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch


@HiltViewModel
class MfaViewModel @Inject constructor(
) : ViewModel() {

    /**
     * With the default settings nothing is replayed, so events emitted while no collector is
     * active are lost.
     */
    private val eventFlow = MutableSharedFlow<Any>()
    val eventStream = eventFlow.asSharedFlow()

    internal var countDownTimer: CountDownTimer? = null

    fun setTimer(millisInFuture: Long, countDownInterval: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onFinish() {
                viewModelScope.launch { eventFlow.emit(FinishedMfaViewModelResult) }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the remainder, so 2,500 ms left reports 2 seconds.
                val sec = (millisUntilFinished / 1000).toInt()
                viewModelScope.launch { eventFlow.emit(MfaViewModelResult(sec)) }
            }
        }
        countDownTimer?.start()
    }

    override fun onCleared() {
        super.onCleared()
        countDownTimer?.cancel()
    }
}
