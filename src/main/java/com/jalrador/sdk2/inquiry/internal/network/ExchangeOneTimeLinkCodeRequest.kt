package com.jalrador.sdk2.inquiry.internal.network

/** Body of exchanging a one-time link code for the inquiry it opens. */
internal class ExchangeOneTimeLinkCodeRequest(
  val data: Data,
) {
  class Data(val attributes: Attributes)

  class Attributes(val oneTimeLinkCode: String)
}
