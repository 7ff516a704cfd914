/*
 * Pairs a pre-chat field name with a boolean value, Java-serializable.
 */
package com.talrador.drive.android.data.model

data class PreChatData(
    val preChatName: String,
    val preChatValue: Boolean
) : java.io.Serializable
