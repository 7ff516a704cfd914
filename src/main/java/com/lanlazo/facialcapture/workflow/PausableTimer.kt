package com.lanlazo.facialcapture.workflow

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Runs one task once on the main thread after a delay; time spent paused does not count.
 */
internal class PausableTimer {
    private val handler = Handler(Looper.getMainLooper())
    private var task: Runnable? = null
    private var remainingMillis = 0L
    private var startedAt = 0L
    private var paused = false

    fun start(runnable: Runnable, delayMillis: Int) {
        cancel(runnable)
        remainingMillis = delayMillis.toLong()
        schedule(runnable)
    }

    fun pause(runnable: Runnable) {
        val pending = task ?: return
        if (paused) return
        handler.removeCallbacks(pending)
        remainingMillis = (remainingMillis - (SystemClock.uptimeMillis() - startedAt)).coerceAtLeast(0)
        paused = true
    }

    fun resume(runnable: Runnable) {
        if (task != null && paused) schedule(runnable)
    }

    fun cancel(runnable: Runnable) {
        task?.let { handler.removeCallbacks(it) }
        task = null
        paused = false
    }

    private fun schedule(runnable: Runnable) {
        val pending = Runnable {
            task = null
            runnable.run()
        }
        task = pending
        paused = false
        startedAt = SystemClock.uptimeMillis()
        handler.postDelayed(pending, remainingMillis)
    }
}
