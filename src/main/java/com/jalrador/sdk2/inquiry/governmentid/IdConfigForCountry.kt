package com.jalrador.sdk2.inquiry.governmentid

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The ID types a country offers, listed by the country's [name] and chosen by its [countryCode].
 */
@Parcelize
data class IdConfigForCountry(
  val countryCode: String,
  val name: String,
  val idConfigs: List<IdConfig>,
) : Parcelable
