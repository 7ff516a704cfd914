package com.lanlazo.facialcapture.controller.api

/**
 * Represents the checks that are done in image quality assessment.
 */
enum class IqaCheck {
    /**
     * The face is visible in the frame.
     */
    FACE_PRESENT,

    /**
     * Only one face is present in the frame.
     */
    SINGLE_FACE,

    /**
     * The face is facing forward.
     */
    STRAIGHT_FACE,

    /**
     * The face is not too far.
     */
    FACE_CLOSE_ENOUGH,

    /**
     * The face is not cropped out of frame.
     */
    FACE_WITHIN_BOUNDS,

    /**
     * The eyeballs are open.
     */
    EYES_OPEN;

    /**
     * This when has no else branch, so adding a check will not compile until it is mapped here.
     */
    internal fun toUserAction(): UserAction = when (this) {
        FACE_PRESENT -> UserAction.NO_FACE
        SINGLE_FACE -> UserAction.MULTIPLE_FACES
        STRAIGHT_FACE -> UserAction.STRAIGHTEN_FACE
        FACE_CLOSE_ENOUGH -> UserAction.FACE_TOO_FAR
        // A face outside the bounds is reported as too close rather than with a separate framing
        // prompt.
        FACE_WITHIN_BOUNDS -> UserAction.FACE_TOO_CLOSE
        EYES_OPEN -> UserAction.OPEN_EYES
    }
}
