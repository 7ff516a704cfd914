/*
 * Immutable bundle of inquiry settings, passed around as one value.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.jalrador.sdk2.inquiry.internal.Environment

/**
 * environment is the only required field and every other one defaults to null, so callers set just
 * what they have; fields is Map<*, *>, so its keys and values are not type-checked.
 */
internal data class InquiryAttributes(
  val templateId: String? = null,
  val templateVersion: String? = null,
  val inquiryId: String? = null,
  val sessionToken: String? = null,
  val environment: Environment,
  val environmentId: String? = null,
  val accountId: String? = null,
  val referenceId: String? = null,
  val note: String? = null,
  val fields: Map<*, *>? = null,
  val themeSetId: String? = null,
)
