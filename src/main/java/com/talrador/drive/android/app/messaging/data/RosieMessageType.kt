package com.talrador.drive.android.app.messaging.data

/**
 * The virtual agent's fixed rows: [value] travels in a ROSIE row's rosieMessage (its message
 * empty), and the chat list's RosieMessageView shows the row's text for it.
 */
enum class RosieMessageType(val value: String) {
    WELCOME_SCREEN("rosie_welcome_screen"),
    ROSIE_EXPECTED_ERROR("rosie_expected_error")
}
