package com.talrador.drive.android.app.domain.blocks

/** What ending a block led to (EndBlockUseCase.blockEvents). */
sealed class BlockEndEvent {

    /** The block ended and the driver has no route (or one without stops) left. */
    object NoRoute : BlockEndEvent()

    /** The block ended and the driver's bids are being cancelled. */
    object CancelBids : BlockEndEvent()

    /** Ending the block failed: the HTTP status code, or the error's message. */
    data class Failed(val reason: String) : BlockEndEvent()
}
