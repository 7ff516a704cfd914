/*
 * Serializable pair of a pre-chat field name and its Boolean value.
 */
package com.talrador.drive.android.app.messaging

import java.io.Serializable

data class PreChatData(
    val preChatName: String,
    val preChatValue: Boolean
):Serializable
