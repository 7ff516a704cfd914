package com.jalrador.sdk2.inquiry.internal.network

/**
 * Body of creating an inquiry from a template: the template (or its version), the environment and
 * the host's identifiers and prefilled fields.
 */
internal class CreateInquiryRequest(
  val data: Data,
) {
  class Data(val attributes: Attributes)

  class Attributes(
    val templateId: String?,
    val templateVersionId: String?,
    val environment: String,
    val environmentId: String?,
    val accountId: String?,
    val referenceId: String?,
    val fields: Map<*, *>?,
    val themeSetId: String?,
  )

  companion object {
    /** Passes each value through unchanged; nulls stay null. */
    fun create(
      templateId: String?,
      templateVersionId: String?,
      environment: String,
      environmentId: String?,
      accountId: String?,
      referenceId: String?,
      inquiryParameters: Map<*, *>?,
      themeSetId: String?,
    ): CreateInquiryRequest = CreateInquiryRequest(
      Data(
        Attributes(
          templateId = templateId,
          templateVersionId = templateVersionId,
          environment = environment,
          environmentId = environmentId,
          accountId = accountId,
          referenceId = referenceId,
          fields = inquiryParameters,
          themeSetId = themeSetId,
        )
      )
    )
  }
}
