package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonClass

/**
 * The server's answer to a one-time link code: the inquiry it opens is the "inquiry" relationship
 * of [data], the session's token is in [meta].
 */
class ExchangeOneTimeLinkCodeResponse(
  val data: Data?,
  val meta: Metadata?,
) {
  class Data(
    val relationships: Map<String, Relationship>?,
  )

  class Relationship(
    val data: RelationshipData?,
  )

  @JsonClass(generateAdapter = true)
  class RelationshipData(
    val type: String?,
    val id: String?,
  )

  @JsonClass(generateAdapter = true)
  class Metadata(
    val accessToken: String?,
  )
}
