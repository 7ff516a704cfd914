/*
 * Holds the countdown timer style codes, plus the default and bounds for the text-to-speech
 * message delay in milliseconds and for the session timeout.
 */
package com.lanlazo.facialcapture.workflow.params

object FacialCaptureWorkflowApiConstants {
    const val COUNTDOWN_TIMER_STYLE_INFINITY = -1
    const val COUNTDOWN_TIMER_STYLE_NONE = 0
    const val COUNTDOWN_TIMER_STYLE_PULSE = -2

    const val MESSAGE_DELAY_DEFAULT = 100
    const val MESSAGE_DELAY_LOWER_BOUND = 0
    const val MESSAGE_DELAY_UPPER_BOUND = 3000

    const val SESSION_TIMEOUT_DEFAULT = 30000
    const val SESSION_TIMEOUT_LOWER_BOUND = 0
    const val SESSION_TIMEOUT_UPPER_BOUND = 90000
}
