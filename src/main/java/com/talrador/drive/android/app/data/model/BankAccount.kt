/*
 * Holds a bank account record decoded from snake_case JSON keys; updateAt parses the updated
 * string into a Joda DateTime in the device's default zone.
 */
package com.talrador.drive.android.app.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

@Serializable
data class BankAccount(val id: Int, @SerialName("account_number") val accountNumber : String?,
                       @SerialName("routing_number")  val routingNumber : String?,
                       val status: String,
                       @SerialName("updated_at") val updated : String
) : java.io.Serializable {
    val updateAt: DateTime
        get() {
            val df = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            // Parses with milliseconds first; on IllegalArgumentException it retries without them,
            // and a failure of that second parse reaches the caller.
            return try {
                df.parseDateTime(updated).toDateTime(DateTimeZone.getDefault())
            } catch (iae: IllegalArgumentException) {
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parseDateTime(updated)
                    .toDateTime(DateTimeZone.getDefault())
            }
        }
}
