/*
 * One-off events of the block-complete feedback sheet: the view model sends SubmitSuccess once the
 * feedback was sent, and the sheet closes on it.
 */
package com.talrador.drive.android.app.views.feedback

sealed class BlockFeedbackEvent {
    object SubmitSuccess : BlockFeedbackEvent()
}
