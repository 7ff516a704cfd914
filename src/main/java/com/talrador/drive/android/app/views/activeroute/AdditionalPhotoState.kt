/*
 * Whether an additional-photo request is idle or waiting for its result.
 */
package com.talrador.drive.android.app.views.activeroute

internal enum class AdditionalPhotoState {
    IDLE,
    AWAITING_RESULT
}
