/*
 * Names the three poses a selfie hint can take.
 */
package com.jalrador.sdk2.inquiry.selfie

enum class SelfieHintPose {
    Center,
    Left,
    Right
}
