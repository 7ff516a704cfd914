/*
 * Names five failure categories, used as distinct escalation reason values.
 */
package com.talrador.drive.android.data.model

enum class EscalationReasons {
    SERVER_FAILURE,
    NETWORK_FAILURE,
    PARSE_FAILURE,
    EMPTY_MESSAGE,
    SUMMARY_FAILURE
}
