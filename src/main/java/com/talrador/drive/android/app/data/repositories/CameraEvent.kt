package com.talrador.drive.android.app.data.repositories

/**
 * A camera event.
 */

enum class CameraEvent {
    /**
     * With only two values, a when over them needs no else branch.
     */
    ON_ERROR,
    ON_IMAGE_SAVED
}
