/*
 * Typing-indicator request body; conversationId is @Transient, so only id, defaulting to
 * BuilderAppender.newId(), and entryType are serialized.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
internal class TypingStartedIndicatorRequest(
  @Transient val conversationId: UUID? = null,
  val id: String = BuilderAppender.newId(),
  val entryType: EntryType = EntryType.TypingStartedIndicator
) {

  enum class EntryType {
    TypingIndicator,
    TypingStartedIndicator
  }

}
