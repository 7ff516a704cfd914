/*
 * Names the three phases of a secure handoff: processing, finished and timed out.
 */
package com.talrador.drive.android.app.securehandoff

enum class SecureHandoffStatus {
    PROCESSING,
    FINISHED,
    TIME_OUT
}
