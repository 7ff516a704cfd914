/*
 * Lets Moshi carry UUID fields as their standard hyphenated string form.
 */
package com.salesforce.android.smi.remote.internal.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

internal class UUIDAdapter {
    @FromJson
    fun fromJson(uuid: String): UUID {
        // Text that is not five hyphen-separated hex groups throws IllegalArgumentException.
        return UUID.fromString(uuid)
    }

    @ToJson
    fun toJson(uuid: UUID): String {
        return uuid.toString()
    }
}
