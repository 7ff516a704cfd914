package com.lanlazo.facialcapture.controller.api

/**
 * Represents different actions user can take for successful capture.
 */
enum class UserAction {
    /**
     * No face captured.
     */
    NO_FACE,

    /**
     * More than one face captured.
     */
    MULTIPLE_FACES,

    /**
     * User should face the camera.
     */
    STRAIGHTEN_FACE,

    /**
     * User should put their face closer to the camera.
     */
    FACE_TOO_FAR,

    /**
     * User should put their face further from the camera.
     */
    FACE_TOO_CLOSE,

    /**
     * User needs to open their eyes.
     */
    OPEN_EYES,

    /**
     * User needs to smile.
     */
    SMILE,

    /**
     * User needs to stop smiling.
     */
    STOP_SMILE,

    /**
     * User needs to press capture button.
     */
    PRESS_CAPTURE_BUTTON,

    /**
     * User needs to hold still.
     */
    HOLD_STILL,

    /**
     * User does not need to perform any action.
     */
    NONE,
}
