/*
 * Names the face conditions that a Processed result can list in its faceChecks.
 */
package com.lanlazo.facialcapture.science.api

enum class FaceCheck {
    IS_FACE_WITHIN_MIN_PADDING,
    IS_FACE_WITHIN_MIN_FILL,
    IS_FACE_WITHIN_MAX_TILT,
    IS_FACE_FOUND,
    IS_MULTI_FACE_DETECTED,
    IS_WITH_EYES_OPEN,
    IS_SMILING
}
