/*
 * Models events within a multimedia session as a sealed hierarchy; its Error event is itself a
 * throwable Exception.
 */
package com.salesforce.android.smi.multimedia.common.api.session

/**
 * Events occurring within a multimedia session.
 */
sealed class MultimediaSessionEvent {
    /**
     * An error that occurred within the session.
     */
    class Error : Exception() {
        private var code: MultimediaErrorCode? = null
    }
}
