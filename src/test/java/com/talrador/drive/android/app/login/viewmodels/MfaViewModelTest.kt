/*
 * Builds MfaViewModel through a ViewModelStore and collects its event stream on the main thread.
 * It then moves the paused main looper's clock to check the countdown's ticks, and that clearing
 * the store stops the countdown.
 */
package com.talrador.drive.android.app.login.viewmodels

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The MFA resend countdown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MfaViewModelTest {

    /**
     * Clearing this store calls the view model's onCleared, which the second test relies on.
     */
    private val store = ViewModelStore()
    private val viewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = MfaViewModel() as T
    })[MfaViewModel::class.java]

    private fun collect(events: MutableList<Any>): CoroutineScope {
        // Idling lets the collector start before a test sets the timer; the scope is returned so
        // the test can cancel it.
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.eventStream.collect { events.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        return scope
    }

    @Test
    fun countdownTicksWholeSecondsLeftThenFinishes() {
        val events = mutableListOf<Any>()
        val scope = collect(events)

        viewModel.setTimer(3_000, 1_000)
        // Four seconds covers the three-second timer: ticks at 3, 2 and 1 seconds left, then the
        // finish event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        assertEquals(
            listOf(MfaViewModelResult(3), MfaViewModelResult(2), MfaViewModelResult(1), FinishedMfaViewModelResult),
            events
        )
        scope.cancel()
    }

    @Test
    fun clearingTheScreenStopsTheCountdown() {
        val events = mutableListOf<Any>()
        val scope = collect(events)

        viewModel.setTimer(60_000, 1_000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_500))
        store.clear()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(70))

        // After 1.5 s, only the ticks for 60 and 59 have come; once the store is cleared, 70 more
        // seconds add nothing, not even the finish event.
        assertEquals(listOf(MfaViewModelResult(60), MfaViewModelResult(59)), events)
        scope.cancel()
    }
}
