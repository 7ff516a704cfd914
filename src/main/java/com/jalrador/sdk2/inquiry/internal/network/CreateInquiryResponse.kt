package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.network.dto.NextStep

/** The created inquiry: its id, the step it starts at and, in meta, the token of its session. */
internal class CreateInquiryResponse(
  val data: Data,
  val meta: Meta?,
) {
  class Data(val id: String, val attributes: Attributes)

  class Attributes(val nextStep: NextStep)

  class Meta(val sessionToken: String?)

  /** The session token the server issued with the inquiry, if any. */
  val token: String?
    get() = meta?.sessionToken
}
