package com.jalrador.sdk2.inquiry.internal.network

/** Body of opening a session of an inquiry. */
internal class CreateInquirySessionRequest(
  val data: Data,
) {
  class Data(val attributes: Attributes)

  class Attributes(val inquiryId: String)

  companion object {
    fun create(inquiryId: String): CreateInquirySessionRequest =
      CreateInquirySessionRequest(Data(Attributes(inquiryId)))
  }
}
