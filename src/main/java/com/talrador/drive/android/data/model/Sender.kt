/*
 * Holds a sender's profile as a data class that kotlinx.serialization can encode and that can also
 * pass as a Java Serializable.
 */
package com.talrador.drive.android.data.model

import java.io.Serializable as JavaSerializable
import kotlinx.serialization.Serializable
import com.talrador.drive.android.data.remote.response.SenderSummary

@Serializable
data class Sender(
    val id: Int = 0,
    val preferredName: String = "",
    val name: String? = null,
    val avatarUrl: String,
    val averageRating: Float? = null,
    val ratingCount: Int? = null,
    val bio: String? = null,
    val expensesEnabled: Boolean = false,
    val phone: String? = null,
) : JavaSerializable {
    /**
     * A null summary id becomes -1, unlike the default 0. The avatar uses avatarUrl, then
     * imageUrl, then an empty string. Rating, bio and phone stay null.
     */
    constructor(sender: SenderSummary) : this(
        (sender.id ?: -1),
        name = sender.name ?: "",
        preferredName = "",
        avatarUrl = sender.avatarUrl ?: sender.imageUrl ?: ""
    )
}
