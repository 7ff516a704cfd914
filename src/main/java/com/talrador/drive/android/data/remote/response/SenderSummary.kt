/*
 * A sender as summary lists return it (Sender is built from it).
 */
package com.talrador.drive.android.data.remote.response

data class SenderSummary(
    val id: Int? = null,
    val name: String? = null,
    val avatarUrl: String? = null,
    val imageUrl: String? = null,
)
