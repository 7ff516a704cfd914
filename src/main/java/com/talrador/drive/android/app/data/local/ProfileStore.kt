/*
 * Keeps the driver's profile, driving summary, payout, certifications, offers, scorecard and
 * status message in memory as nullable mutable fields, all null until something assigns them.
 * Certification checks read the cert list. Offer lookup and removal work on the offer list, and
 * removal changes that list in place. reset returns most fields to null. A cert list has to be
 * assigned before addCert is called, because adding to a null list does nothing.
 */
package com.talrador.drive.android.app.data.local

import com.talrador.drive.android.app.data.remote.model.PayoutResponse

open class ProfileStore {
    var profile: com.talrador.drive.android.app.data.model.ProfileLite? = null
    var drivingSummary: com.talrador.drive.android.app.data.model.DrivingSummary? = null
    var payout: PayoutResponse? = null

    /**
     * Alias for payout with no storage of its own, so reading or writing either name reaches the
     * same value.
     */
    var payouts: PayoutResponse?
        get() = payout
        set(value) { payout = value }

    /**
     * Stays null until a list is assigned; while null, hasCert and hasCertification answer false
     * and addCert drops its argument.
     */
    var certs: ArrayList<com.talrador.drive.android.app.data.model.DriverCert>? = null

    var offers: ArrayList<com.talrador.drive.android.app.data.model.Offer>? = null

    /**
     * Scans the whole list for an exact type match; a null list falls through the elvis operator
     * to false.
     */
    fun hasCert(type: com.talrador.drive.android.app.data.model.DriverCert.Type): Boolean =
        certs?.any { it.certType == type } ?: false

    /** Returns true when the driver holds the cert matching [cert]; false when [cert] or the cert list is null. */
    fun hasCertification(cert: com.talrador.drive.android.app.data.model.DeliveryCertification?): Boolean {
        // A null cert list returns false before the when is reached, so a null cert never gets as
        // far as its own branch.
        val list = certs ?: return false
        // Each branch maps one certification to the cert type that satisfies it, for example
        // PROP22_TRAINING needs a PROP22 cert; any certification not listed falls to else and
        // yields false.
        return when (cert) {
            null -> false
            com.talrador.drive.android.app.data.model.DeliveryCertification.ALCOHOL_CERTIFIED ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.ALCOHOL }
            com.talrador.drive.android.app.data.model.DeliveryCertification.EXTRA_EQUIPPED ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.EXTRA_EQUIPPED }
            com.talrador.drive.android.app.data.model.DeliveryCertification.TRAILER_REQUIRED ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.TRAILER_REQUIRED }
            com.talrador.drive.android.app.data.model.DeliveryCertification.TALRADOR_XD ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.TALRADOR_XD }
            com.talrador.drive.android.app.data.model.DeliveryCertification.VEHICLE_WITH_VIN ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.VEHICLE_WITH_VIN }
            // HITCH_REQUIRED also accepts a TRAILER_REQUIRED cert, so a driver holding only a
            // trailer cert passes this check.
            com.talrador.drive.android.app.data.model.DeliveryCertification.HITCH_REQUIRED ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.HITCH_REQUIRED ||
                    it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.TRAILER_REQUIRED }
            com.talrador.drive.android.app.data.model.DeliveryCertification.JOB_SITE_CERT_REQUIRED ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.JOB_SITE }
            com.talrador.drive.android.app.data.model.DeliveryCertification.PROP22_TRAINING ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.PROP22 }
            com.talrador.drive.android.app.data.model.DeliveryCertification.TSA_CERTIFIED ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.TSA_CERTIFIED }
            com.talrador.drive.android.app.data.model.DeliveryCertification.ECO_FRIENDLY ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.ECO_FRIENDLY }
            com.talrador.drive.android.app.data.model.DeliveryCertification.ENCLOSED_VEHICLE ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.ENCLOSED_VEHICLE }
            com.talrador.drive.android.app.data.model.DeliveryCertification.PHARMACY_GIG ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.PHARMACY_GIG }
            com.talrador.drive.android.app.data.model.DeliveryCertification.TALRADOR_RETURNS ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.TALRADOR_RETURNS }
            com.talrador.drive.android.app.data.model.DeliveryCertification.THRESHOLD_DELIVERY ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.THRESHOLD_DELIVERY }
            com.talrador.drive.android.app.data.model.DeliveryCertification.TRUSTED_DRIVER ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.TRUSTED_DRIVER }
            com.talrador.drive.android.app.data.model.DeliveryCertification.MAIL_INNOVATIONS ->
                list.any { it.certType == com.talrador.drive.android.app.data.model.DriverCert.Type.MAIL_INNOVATIONS }
            else -> false
        }
    }

    var scorecard: com.talrador.drive.android.app.data.remote.model.DriverScorecardResponse? = null

    var statusMessage: String? = null

    fun hasPendingOffer(consolidationId: Int): Boolean = findPendingOffer(consolidationId) != null

    /**
     * Returns the first offer whose consolidation id matches and whose state equals exactly the
     * lowercase string "pending"; returns null when offers is null or nothing matches.
     */
    fun findPendingOffer(consolidationId: Int) = offers?.firstOrNull {
        it.consolidationId == consolidationId && it.state == "pending"
    }

    // Removes the last offer with the given consolidation id, whatever its state.
    fun removeOffer(consolidationId: Int) {
        val list = offers ?: return
        if (list.isEmpty()) return
        // Searching from the end removes at most one entry: with two offers sharing id 7, only the
        // later one is dropped and the earlier one stays. Anyone holding the same ArrayList sees
        // the removal.
        val idx = list.indexOfLast { it.consolidationId == consolidationId }
        if (idx >= 0) list.removeAt(idx)
    }

    /**
     * Leaves scorecard and statusMessage untouched; payouts also reads null afterwards because it
     * reads payout.
     */
    fun reset() {
        profile = null
        drivingSummary = null
        payout = null
        certs = null
        offers = null
    }

    /**
     * Appends only to an existing list; when certs is null the cert is discarded without error.
     */
    fun addCert(cert: com.talrador.drive.android.app.data.model.DriverCert) {
        certs?.add(cert)
    }
}
