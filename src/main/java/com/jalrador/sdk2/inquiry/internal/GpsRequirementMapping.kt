/*
 * Converts the session response's location requirement and precision into the session config's own
 * enums, each constant to its same-named one; both `when` expressions have no else branch, so a
 * new response constant stops compilation until it is mapped here.
 */
package com.jalrador.sdk2.inquiry.internal

import com.jalrador.sdk2.inquiry.internal.network.CreateInquirySessionResponse
import com.jalrador.sdk2.inquiry.shared.inquiry_session.GpsCollectionRequirement
import com.jalrador.sdk2.inquiry.shared.inquiry_session.GpsPrecisionAuthorization

/** The session's location requirement as the session config keeps it. */
internal fun CreateInquirySessionResponse.GpsCollectionRequirement.gpsCollectionRequirement(): GpsCollectionRequirement =
  when (this) {
    // The three branches cover every requirement constant, mapping REQUIRED, OPTIONAL and NONE one
    // to one.
    CreateInquirySessionResponse.GpsCollectionRequirement.REQUIRED -> GpsCollectionRequirement.REQUIRED
    CreateInquirySessionResponse.GpsCollectionRequirement.OPTIONAL -> GpsCollectionRequirement.OPTIONAL
    CreateInquirySessionResponse.GpsCollectionRequirement.NONE -> GpsCollectionRequirement.NONE
  }

/** The session's location precision as the session config keeps it. */
internal fun CreateInquirySessionResponse.GpsPrecisionRequirement.gpsPrecisionRequirement(): GpsPrecisionAuthorization =
  when (this) {
    // With two branches and no else, the response's precision has exactly PRECISE and ROUGH.
    CreateInquirySessionResponse.GpsPrecisionRequirement.PRECISE -> GpsPrecisionAuthorization.PRECISE
    CreateInquirySessionResponse.GpsPrecisionRequirement.ROUGH -> GpsPrecisionAuthorization.ROUGH
  }
