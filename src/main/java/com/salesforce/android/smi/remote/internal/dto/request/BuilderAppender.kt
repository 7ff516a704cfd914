package com.salesforce.android.smi.remote.internal.dto.request

import java.util.UUID

/**
 * Ids of the entries the client builds itself.
 */
internal object BuilderAppender {
    /** A new random entry id (UUID text). */
    fun newId(): String = UUID.randomUUID().toString()
}
