package com.jalrador.sdk2.inquiry.governmentid.network

import com.jalrador.sdk2.inquiry.governmentid.IdIcon

/**
 * The kind of government ID a capture or a digital-ID request is for; parcels keep it by name.
 * [key] is the class the server names it with.
 */
enum class IdClass(val key: String) {
  DriverLicense("dl"),
  Passport("pp"),
  ResidencyPermit("rp"),
  StateID("id"),
  Visa("visa"),
  Unknown("");

  /** The icon the ID type is listed with. */
  fun toIcon(): IdIcon = when (this) {
    Passport -> IdIcon.World
    Visa -> IdIcon.Flag
    ResidencyPermit -> IdIcon.House
    DriverLicense, StateID, Unknown -> IdIcon.Card
  }

  companion object {
    fun fromValue(value: String): IdClass = entries.firstOrNull { it != Unknown && it.key == value } ?: Unknown
  }
}
