/*
 * Maps each message error kind to one escalation reason, for example CONNECTION to
 * NETWORK_FAILURE.
 */
package com.talrador.drive.android.app.messaging.data

enum class MessageErrorState(val escalationReasons: EscalationReasons) {
    CONNECTION(EscalationReasons.NETWORK_FAILURE),
    SERVER(EscalationReasons.SERVER_FAILURE),
    PARSING(EscalationReasons.PARSE_FAILURE),
    EMPTY(EscalationReasons.EMPTY_MESSAGE)
}
