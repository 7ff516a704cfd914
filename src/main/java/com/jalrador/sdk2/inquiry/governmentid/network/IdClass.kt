package com.jalrador.sdk2.inquiry.governmentid.network

/**
 * The kind of government ID a capture or a digital-ID request is for; parcels keep it by name.
 */
internal enum class IdClass {
  DriverLicense,
  Passport,
  ResidencyPermit,
  StateID,
  Visa,
  Unknown,
}
