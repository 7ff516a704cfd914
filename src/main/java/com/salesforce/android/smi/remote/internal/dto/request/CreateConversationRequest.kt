/*
 * JSON body of a conversation creation: the id the app chose, and optionally the channel, the
 * routing values, the language and the modes of the conversation.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.modality.Modality
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
internal data class CreateConversationRequest(
  val conversationId: UUID,
  val channelAddressIdentifier: String? = null,
  val routingAttributes: Map<String, Any?>? = null,
  val language: String? = null,
  val conversationModes: List<Modality> = listOf(Modality.Messaging)
)
