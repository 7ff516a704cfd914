package com.jalrador.sdk2.inquiry.network.dto.ui.components

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.network.dto.TalnoTiaBoolean
import com.jalrador.sdk2.inquiry.network.dto.ui.UiComponentAttributes
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.InputSelectComponentStyle
import kotlinx.parcelize.Parcelize

/**
 * A national id number of a UI step, with its country and id type chosen from
 * [Attributes.allowedIdTypes], filled at first with the attributes' prefills.
 */
@Parcelize
class InputInternationalDb(
  override val name: String,
  override val attributes: Attributes?,
  val styles: Styles?,
) : UiComponentConfig {
  @Parcelize
  class Attributes(
    val allowedIdTypes: List<IdType>?,
    val prefillIdbCountry: String? = null,
    val prefillIdbType: String? = null,
    val prefillIdbValue: String? = null,
    val hideCountryIfPrefilled: Boolean? = null,
    val hideTypeIfPrefilled: Boolean? = null,
    val hideCountryIfSingleChoice: Boolean? = null,
    val hideTypeIfSingleChoice: Boolean? = null,
    val hidden: TalnoTiaBoolean? = null,
    val disabled: TalnoTiaBoolean? = null,
  ) : UiComponentAttributes

  /** One id type the field accepts: its country (code and name) and its type (key and name). */
  @Parcelize
  class IdType(
    val countryCode: String?,
    val countryName: String?,
    val idType: String?,
    val name: String?,
  ) : Parcelable

  @Parcelize
  class Styles(val inputSelectStyle: InputSelectComponentStyle?) : Parcelable
}
