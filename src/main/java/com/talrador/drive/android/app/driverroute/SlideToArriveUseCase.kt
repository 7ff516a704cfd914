/*
 * Tells whether anything blocks the slide to arrive at the current stop (nothing creates the
 * arrived-at-location view model, so nothing implements this yet).
 */
package com.talrador.drive.android.app.driverroute

interface SlideToArriveUseCase {

    /** Suspends until the blocker of the current stop is known; NONE when nothing blocks. */
    suspend fun awaitSlideToArriveBlocker(): SlideToArriveBlocker

    enum class SlideToArriveBlocker {
        NONE
    }
}
