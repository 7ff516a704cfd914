/*
 * Failure reasons; MessageErrorState refers to four of these five values.
 */
package com.talrador.drive.android.app.messaging.data

enum class EscalationReasons(){
    SERVER_FAILURE,
    NETWORK_FAILURE,
    PARSE_FAILURE,
    EMPTY_MESSAGE,
    SUMMARY_FAILURE
}
