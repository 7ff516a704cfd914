/*
 * JSON body of a file sent in a conversation: the entry's id, the uploaded file's id, and the
 * optional caption, reply target, routing values, language and new-session flag.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileEntryRequest(
  val id: String,
  val fileId: String,
  val channelAddressIdentifier: String? = null,
  val message: String? = null,
  val inReplyToMessageId: String? = null,
  val routingAttributes: Map<String, Any>? = null,
  val language: String? = null,
  val isNewMessagingSession: Boolean? = null
)
