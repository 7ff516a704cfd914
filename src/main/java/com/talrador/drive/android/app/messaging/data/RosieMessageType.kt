package com.talrador.drive.android.app.messaging.data

/**
 * The virtual agent's fixed rows: [value] travels in a ROSIE row's message, in the same way as the
 * "rosie_is_thinking" marker, and the chat list shows the row for it.
 */
enum class RosieMessageType(val value: String) {
    WELCOME_SCREEN("rosie_welcome_screen"),
    ROSIE_EXPECTED_ERROR("rosie_expected_error")
}
