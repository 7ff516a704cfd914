/*
 * Maps each kind of message failure to the EscalationReasons value reported for it.
 */
package com.talrador.drive.android.data.model

enum class MessageErrorState(val escalationReasons: EscalationReasons) {
    CONNECTION(EscalationReasons.NETWORK_FAILURE),
    SERVER(EscalationReasons.SERVER_FAILURE),
    PARSING(EscalationReasons.PARSE_FAILURE),
    EMPTY(EscalationReasons.EMPTY_MESSAGE)
}
