/*
 * Holds the server's config for an address field. Parcelize generates its parcel code, and every
 * attribute defaults to null, so any of them may be absent.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import kotlinx.parcelize.Parcelize

/**
 * A postal address field, with the parts the server fills in beforehand.
 */
@Parcelize
class InputAddress(
  override val name: String,
  override val attributes: Attributes?,
) : UiComponentConfig {
  /**
   * Each prefill is one address part on its own. No format is checked here.
   */
  @Parcelize
  class Attributes(
    val prefillAddressStreet1: String? = null,
    val prefillAddressStreet2: String? = null,
    val prefillAddressCity: String? = null,
    val prefillAddressSubdivision: String? = null,
    val prefillAddressPostalCode: String? = null,
    val hidden: TalnoTiaBoolean? = null,
    val disabled: TalnoTiaBoolean? = null,
  ) : UiComponentAttributes
}
