/*
 * Decides whether a driver may take a consolidation and whether each step of the active stop is
 * done (items, scans, photos, ID, notes, signature, image-quality status), and also builds gig tag
 * lists, face threshold maps, QR bitmaps and Base64 or HMAC strings. The stop checks are suspend
 * functions that read per-gig rows from TalradorRoomRepository: stop data, barcodes, photos, ID
 * scans, notes and signatures. They read assigned consolidations and label sets from
 * DriverPreferences. hasAllId, hasAllNotes and hasAllSignature save a passing result under the
 * active stop id in DriverPreferences, so later calls for that stop return true without reading
 * the repository. Certification checks compare a consolidation's gig certifications against the
 * fixed lists below and the driver's certifications in DriverDataCache.
 */
package com.talrador.drive.android.app.utils

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.Gig
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.SecureHandoffQRModel
import com.talrador.drive.android.app.data.model.SecureHandoffReturnQRModel
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.gigtags.GigTagEnum
import com.talrador.drive.android.app.gigtags.GigTagType
import com.talrador.drive.android.app.photo.data.ImageQualityServiceRepository
import com.talrador.drive.android.app.utils.JsonConfig.json
import java.io.File
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.HashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import okhttp3.RequestBody
import okio.Buffer

/**
 * Stop-completion checks, certification lookups and small encoders. Holds no state of its own
 * beyond the fixed lists below; per-stop progress is read from and written to DriverPreferences
 * and TalradorRoomRepository.
 */
object ValidationUtils {
    /**
     * Only certifications in this list are enforced by findUnmetCertification,
     * countMissingCertifications and hasAllProfileCertifications. VEHICLE_WITH_VIN is judged by
     * the saved vehicle's VIN, not by the profile.
     */
    private val allCertifications = arrayListOf(
        DeliveryCertification.JOB_SITE_CERT_REQUIRED,
        DeliveryCertification.EXTRA_EQUIPPED,
        DeliveryCertification.PROP22_TRAINING,
        DeliveryCertification.TRAILER_REQUIRED,
        DeliveryCertification.HITCH_REQUIRED,
        DeliveryCertification.TSA_CERTIFIED,
        DeliveryCertification.ECO_FRIENDLY,
        DeliveryCertification.PHARMACY_GIG,
        DeliveryCertification.TALRADOR_RETURNS,
        DeliveryCertification.THRESHOLD_DELIVERY,
        DeliveryCertification.TALRADOR_XD,
        DeliveryCertification.MAIL_INNOVATIONS,
        DeliveryCertification.VEHICLE_WITH_VIN
    )


    /**
     * Returned by getCoreCertificationsList. It holds the same six entries in the same order as
     * gigTagCertifications, but it is a separate list, so editing one leaves the other unchanged.
     */
    private val coreCertifications = arrayListOf(
        DeliveryCertification.JOB_SITE_CERT_REQUIRED,
        DeliveryCertification.EXTRA_EQUIPPED,
        DeliveryCertification.TRAILER_REQUIRED,
        DeliveryCertification.HITCH_REQUIRED,
        DeliveryCertification.ECO_FRIENDLY,
        DeliveryCertification.THRESHOLD_DELIVERY
    )

    private val gigTagCertifications = arrayListOf(
        DeliveryCertification.JOB_SITE_CERT_REQUIRED,
        DeliveryCertification.EXTRA_EQUIPPED,
        DeliveryCertification.TRAILER_REQUIRED,
        DeliveryCertification.HITCH_REQUIRED,
        DeliveryCertification.ECO_FRIENDLY,
        DeliveryCertification.THRESHOLD_DELIVERY
    )

    /**
     * Filter for getStopCertifications: only these four certifications of a stop's gig are
     * reported.
     */
    private val stopCertifications = arrayListOf(
        DeliveryCertification.TRAILER_REQUIRED,
        DeliveryCertification.HITCH_REQUIRED,
        DeliveryCertification.ECO_FRIENDLY,
        DeliveryCertification.EXTRA_EQUIPPED,
    )

    /**
     * Filter for getMissingCertifications. It shares ECO_FRIENDLY and EXTRA_EQUIPPED with
     * stopCertifications.
     */
    private val deliveryCertifications = arrayListOf(
        DeliveryCertification.THRESHOLD_DELIVERY,
        DeliveryCertification.JOB_SITE_CERT_REQUIRED,
        DeliveryCertification.ECO_FRIENDLY,
        DeliveryCertification.EXTRA_EQUIPPED
    )

    /**
     * Upper-case codes; isFailureReason upper-cases its input before matching against them.
     */
    private val failureReasons = arrayListOf(
        "RECIPIENT_UNAVAILABLE",
        "RECIPIENT_INTOXICATED",
        "AGE_18_REQUIRED",
        "AGE_VERIFICATION_FAILURE"
    )

    /**
     * A getter, so each read builds a new array and a caller may change its copy without affecting
     * later reads.
     */
    val locationPermissions
        get() = arrayOf(
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )

    /**
     * Returns the list itself, not a copy. A caller that adds or removes entries changes what the
     * certification checks below enforce.
     */
    fun getAllCertificationsList(): ArrayList<DeliveryCertification> {
        return allCertifications
    }

    /** The certifications outside allCertifications: none of them keeps a driver from a route. */
    fun getAllCertifications(): List<DeliveryCertification> = DeliveryCertification.entries - allCertifications.toSet()

    fun getRequiredLocationPermissions(): Array<String> = locationPermissions

    /** The certifications that block a bid until met: the same list findUnmetCertification checks. */
    val allBlockingCerts: List<DeliveryCertification>
        get() = allCertifications

    /**
     * Like getGigTagCertificationsList, this hands out the live list rather than a copy.
     */
    fun getCoreCertificationsList(): ArrayList<DeliveryCertification> {
        return coreCertifications
    }

    fun getGigTagCertificationsList(): ArrayList<DeliveryCertification> {
        return gigTagCertifications
    }

    /**
     * Walks the consolidation's gig certifications in order and returns the first one the driver
     * lacks, or null when none is missing. Certifications outside allCertifications are never
     * reported. Example: [ECO_FRIENDLY, VEHICLE_WITH_VIN], with ECO_FRIENDLY in the profile and no
     * stored vehicle, returns VEHICLE_WITH_VIN.
     */
    fun findUnmetCertification(
        consolidation: Consolidation,
        profileStore: DriverDataCache,
        preferenceStore: DriverPreferences
    ): DeliveryCertification? {
        for (cert in consolidation.gigCertifications) {
            if (cert == DeliveryCertification.VEHICLE_WITH_VIN) {
                // A null vehicle, details or VIN collapses to length 0, so it counts as missing
                // just like an empty VIN.
                val vinLength = preferenceStore.vehicle?.details?.vin?.length ?: 0
                if (vinLength == 0) {
                    return cert
                }
                // The profile check below is skipped: the VIN alone decides this certification.
                continue
            }

            if (allCertifications.contains(cert) && !profileStore.hasCertification(cert)) {
                return cert
            }
        }

        return null
    }

    /**
     * Counts every unmet certification instead of stopping at the first, using the same rules as
     * findUnmetCertification. An entry that occurs more than once is counted once per occurrence.
     * The result is 0 exactly when findUnmetCertification returns null.
     */
    fun countMissingCertifications(
        consolidation: Consolidation,
        profileStore: DriverDataCache,
        preferenceStore: DriverPreferences
    ): Int {
        var missingCount = 0

        for (cert in consolidation.gigCertifications) {
            if (allCertifications.contains(cert)) {
                if (cert == DeliveryCertification.VEHICLE_WITH_VIN) {
                    val vinLength = preferenceStore.vehicle?.details?.vin?.length ?: 0
                    if (vinLength == 0) {
                        missingCount++
                    }
                } else if (!profileStore.hasCertification(cert)) {
                    missingCount++
                }
            }
        }

        return missingCount
    }

    /**
     * Maps the size returned by hasXLOrHugeGig to a vehicle label. A null consolidation, a null
     * result or any other size yields an empty string.
     */
    fun getVehicleSizeLabel(consolidation: Consolidation?): String {
        return when (consolidation?.hasXLOrHugeGig()) {
            Gig.GigSize.EXTRA_LARGE -> "hatchback/SUV"
            Gig.GigSize.HUGE -> "pickup truck"
            else -> "" //Any vehicle
        }
    }

    /**
     * Same rules as countMissingCertifications, but the answer is yes or no. A null consolidation
     * or an empty certification list yields true. intersect drops repeated entries first. The loop
     * keeps going after a failure, which gives the same result as stopping early.
     */
    fun hasAllProfileCertifications(
        consolidation: Consolidation?,
        profileStore: DriverDataCache,
        preferenceStore: DriverPreferences
    ): Boolean {
        var canRunGig = true
        val certifications = consolidation?.gigCertifications

        if (!certifications.isNullOrEmpty()) {
            for (cert in certifications.intersect(allCertifications)) {
                if (cert == DeliveryCertification.VEHICLE_WITH_VIN) {
                    // isEmpty() != false is true when the VIN is empty and also when any link in
                    // the chain is null, so a missing vehicle fails the check.
                    if (preferenceStore.vehicle?.details?.vin?.isEmpty() != false) {
                        canRunGig = false
                    }
                } else if (!profileStore.hasCertification(cert)) {
                    canRunGig = false
                }
            }
        }

        return canRunGig
    }

    /**
     * Collects, in gigDetails order, the ids of gigs that fail hasAllItemsGig. An empty result
     * means every gig on the stop passed.
     */
    suspend fun getMissingItems(
        currentStop: StopDetail,
        roomRepository: TalradorRoomRepository
    ): ArrayList<Int> {
        val missingItems = arrayListOf<Int>()

        for (g in currentStop.gigDetails) {
            if (!hasAllItemsGig(g, currentStop, roomRepository))
                missingItems.add(g.id)
        }
        return missingItems
    }

    /**
     * Matching is exact and case-sensitive. "low" and "high" pick their own maps; anything else,
     * including "High" or an empty string, gets the medium map. Each call builds a new HashMap, so
     * callers may change it freely.
     */
    fun getFaceThresholds(sensitivity: String): HashMap<String, Double> {
        return when (sensitivity) {
            "low" -> getLowSensitivityThresholds()
            "high" -> getHighSensitivityThresholds()
            else -> getMediumSensitivityThresholds()
        }
    }

    /**
     * Label-pickup stops are judged only by the label set in DriverPreferences. Other stops need
     * every gig to pass hasAllItemsGig, and the check returns false at the first failure. A stop
     * with no gigs passes.
     */
    suspend fun hasAllItems(
        preferenceStore: DriverPreferences,
        currentStop: StopDetail,
        roomRepository: TalradorRoomRepository
    ): Boolean {
        if (currentStop.isLabelPickup()) {
            return areAllLabelsConfirmed(currentStop, preferenceStore)
        }

        for (g in currentStop.gigDetails) {
            Log.e("ValidationUtils", "${g.id}")
            if (!hasAllItemsGig(g, currentStop, roomRepository))
                return false
        }
        return true
    }

    /**
     * Label pickups and secure handoffs need no scans. For other stops, each gig goes through
     * hasAllScansGig with the stop's pickup flag, which selects the pickup or delivery barcode
     * set. An empty gig list passes.
     */
    suspend fun hasAllScans(
        currentStop: StopDetail,
        roomRepository: TalradorRoomRepository
    ): Boolean {
        if (currentStop.isLabelPickup()) {
            return true
        }

        // Special case for secure handoff
        if (currentStop.isSecureHandoff()) {
            return true
        }
        for (g in currentStop.gigDetails) {
            if (!hasAllScansGig(g, currentStop.isPickup, roomRepository))
                return false
        }
        return true
    }

    /**
     * Requires a recorded ID name and birth date for each checked gig that is alcohol-certified in
     * the assigned consolidations, and for every checked gig when the stop's gig is 18-plus. A
     * full pass saves completion under the Id key for the active stop, so later calls return at
     * the first check. Secure handoffs pass without saving anything.
     */
    suspend fun hasAllId(
        preferenceStore: DriverPreferences,
        currentStop: StopDetail,
        roomRepository: TalradorRoomRepository
    ): Boolean {
        // With no active stop the empty string becomes the key. Pickup gigs are then always
        // skipped, because the empty string never contains "false".
        val stopId = preferenceStore.stopActive ?: ""

        if (preferenceStore.isStopStepComplete("Preferences.Stop.Complete.Id", stopId)) {
            return true
        }

        if (currentStop.isSecureHandoff()) {
            return true
        }

        for (g in currentStop.gigDetails) {
            //Skip Pickup Stop
            if (currentStop.isPickup && !stopId.contains("false")) {
                continue
            }

            // The 18-plus test reads the stop's main gig, not g. When it is set, every checked gig
            // on the stop needs an ID record.
            if (hasAlcoholCertifiedGig(preferenceStore, g.id) || currentStop.gig.is18PlusRequired()) {
                val idScanned = roomRepository.getIdScanned(g.id)
                val idScannedName = idScanned?.recipientIdName
                val idScannedDob = idScanned?.birthDate
                // The name must be non-empty and the birth date must contain a non-space
                // character. A missing ID row fails both tests.
                if (idScannedName.isNullOrEmpty() || idScannedDob.isNullOrBlank()) {
                    return false
                }
            }
        }

        preferenceStore.saveStopCompletion("Preferences.Stop.Complete.Id", stopId, true)
        return true
    }

    /**
     * Passes at once when the stored stop data says the driver confirmed the items, and fails when
     * that row is missing. Without confirmation, only a pickup that is a photo or scan stop and
     * has no returnSenderUps setting can pass, and only if its photos and scans are complete.
     * hasAllPhotos and hasAllScans check every gig on the stop, not just gigDetail.
     */
    suspend fun hasAllItemsGig(
        gigDetail: GigDetail,
        stopDetail: StopDetail,
        roomRepository: TalradorRoomRepository
    ): Boolean {
        val stopData = roomRepository.getStopData(gigDetail.id)
            ?: return false

        // First check to see if the driver has already confirmed they have the items
        val itemsConfirmed = stopData.itemsConfirmed
        Log.e("Complete Conditions", "confirmed $itemsConfirmed")
        if (itemsConfirmed) {
            return true
        }

        // Read from the stop's main gig settings; a null settings object or flag counts as false.
        val isConvenienceItem =
            stopDetail.gig.settings?.returnSenderUps ?: false


        // A stop that needs neither photos nor scans leaves nothing else to check, so an
        // unconfirmed gig fails here.
        if (!(stopDetail.isPhotoStop() || stopDetail.isScanStop())) {
            return false
        }

        // Only pickup stops without convenience items are checked further
        if (!stopDetail.isPickup) {
            return false
        }
        if (isConvenienceItem) {
            return false
        }

        //If there are photos, we need to check them.
        var photosSatisfied = true
        // Stays true when the stop needs no photos, so only the evidence the stop requires decides
        // the result.
        if (stopDetail.isPhotoStop()) {
            photosSatisfied = hasAllPhotos(stopDetail, roomRepository)
        }

        // If there are items to be scanned, check each item
        var scansSatisfied = true
        if (stopDetail.isScanStop()) {
            scansSatisfied = hasAllScans(stopDetail, roomRepository)
        }

        return photosSatisfied && scansSatisfied
    }

    /**
     * For a label pickup, every entry in the stored label set must have completed == true, and a
     * null completed counts as not done. A null set fails, while an empty set passes because all()
     * over no entries is true. Non-label stops always pass.
     */
    fun areAllLabelsConfirmed(currentStop: StopDetail, preferenceStore: DriverPreferences) :Boolean{
        if(currentStop.isLabelPickup()){
            val labels = preferenceStore.labelSet
            return labels?.all { (_, value) -> value.completed == true } ?: false
        }
        return true
    }

    /**
     * Label pickups pass at once. For other stops, only a bulk delivery is checked, judged by the
     * first assigned consolidation: the number of scanned barcodes for the stop's gig must equal
     * the number of its pickupBarcodes.
     */
    suspend fun hasAllLabelsConfirmed(
        preferenceStore: DriverPreferences,
        currentStop: StopDetail,
        roomRepository: TalradorRoomRepository
    ): Boolean {
        if (currentStop.isLabelPickup()) {
            return true
        }

        val isBulkDelivery =
            preferenceStore.assignedConsolidations?.firstOrNull()?.isBulkDelivery == true

        if (!isBulkDelivery) {
            return true
        }

        // For bulk deliveries every pickup barcode has to be scanned
        val barcodes = roomRepository.getBarcodes(currentStop.gig.id)
            ?: return false
        // The scanned column holds a JSON array of strings. A malformed value throws from
        // decodeFromString instead of returning false.
        val scanned = json.decodeFromString<ArrayList<String>>(barcodes.scanned)
        val pickupBarcodes = currentStop.gig.pickupBarcodes
        // Compares counts only: 3 scanned entries against 3 pickup barcodes passes, and 2 against
        // 3 fails. A null pickupBarcodes list fails.
        return pickupBarcodes != null && scanned.size == pickupBarcodes.size
    }

    /**
     * Every gig on the stop must pass hasAllPhotosGig; an empty gig list passes.
     */
    suspend fun hasAllPhotos(
        stopDetail: StopDetail,
        roomRepository: TalradorRoomRepository
    ): Boolean {
        for (gigDetail in stopDetail.gigDetails) {
            if (!hasAllPhotosGig(stopDetail, gigDetail, roomRepository)) {
                return false
            }
        }

        return true
    }

    /**
     * Secure handoffs pass, and so do gigs whose photo flag is off; the pickup or delivery flag is
     * chosen by the stop type. Otherwise a stored photo row is required. A pickup needs a
     * non-empty url that isValidRecipientOrFile accepts, and a delivery needs either url or iqsUrl
     * filled.
     */
    private suspend fun hasAllPhotosGig(
        stopDetail: StopDetail,
        gigDetail: GigDetail,
        roomRepository: TalradorRoomRepository
    ): Boolean {
        if (stopDetail.isSecureHandoff()) return true

        val isRequired =
            if (stopDetail.isPickup) gigDetail.pickupPhotoRequired else gigDetail.deliveryPhotoRequired
        if (!isRequired) {
            return true
        }
        // A required photo with no stored row fails.
        val uploadPhoto = roomRepository.getPhotoDetails(gigDetail.id) ?: return false

        //Check if url is filled
        if (stopDetail.isPickup) {
            if (isRequired) {
                if (uploadPhoto.url.isEmpty() || !isValidRecipientOrFile(uploadPhoto.url))
                    return false
            } else {
                if (uploadPhoto.filePath.isEmpty())
                    return false
            }
        } else {
            //Special case for secure handoff
            if (stopDetail.isSecureHandoff()) {
                return true
            }

            // Either upload location is enough for a delivery photo; the content of the value is
            // not checked.
            if (uploadPhoto.url.isEmpty() && uploadPhoto.iqsUrl.isEmpty()) {
                return false
            }
        }

        return true
    }

    /**
     * Searches every assigned consolidation's gigs for the given gig id and reports whether that
     * gig carries ALCOHOL_CERTIFIED. No consolidations, or no matching gig, gives false. The
     * labeled break leaves both loops at the first match, and the !! throws on a consolidation
     * whose gigs list is null.
     */
    private fun hasAlcoholCertifiedGig(preferenceStore: DriverPreferences, it: Int): Boolean {
        var alcoholCheckRequired = false
        val consolidations = preferenceStore.assignedConsolidations
        if (!consolidations.isNullOrEmpty()) {
            main@ for (p in consolidations) {
                val gigs = p.gigs!!
                for (g in gigs) {
                    if (g.id == it &&
                        g.hasCertification(DeliveryCertification.ALCOHOL_CERTIFIED)
                    ) {
                        alcoholCheckRequired = true
                        break@main
                    }
                }
            }
        }
        return alcoholCheckRequired
    }

    /**
     * Chooses the required barcodes. A delivery with returnSenderUps and an alternateId1 needs
     * only that id. A pickup needs the trimmed batch barcode if one is set, otherwise the filtered
     * pickup barcodes. Other deliveries need the filtered delivery barcodes. When optional
     * barcodes exist they take over: one stripped scanned, skipped or entered code found in the
     * filtered optional set is enough, and the required list is not checked.
     */
    suspend fun hasAllScansGig(
        gigDetail: GigDetail,
        isPickupStop: Boolean,
        roomRepository: TalradorRoomRepository
    ): Boolean {
        val isConvenienceItem =
            gigDetail.settings?.returnSenderUps ?: false

        var batchScanbarcode = gigDetail.requiredBatchScan?.trim()

        val barcodesList = arrayListOf<String>()
        if (isConvenienceItem && !gigDetail.alternateId1.isNullOrEmpty() && !isPickupStop)
        {
            barcodesList.add(gigDetail.alternateId1!!)
        } else if (isPickupStop) {
            if (!batchScanbarcode.isNullOrEmpty()) {
                barcodesList.addAll(listOf(batchScanbarcode))
            } else {
                barcodesList.addAll(gigDetail.filteredPickupBarcodes)
            }
        } else {
            barcodesList.addAll(gigDetail.filteredDeliveryBarcodes)
        }

        val optionalBarcodes = gigDetail.optionalBarcodes
        // With nothing required and nothing optional there is nothing to scan, so the gig passes
        // without reading the repository.
        if ((optionalBarcodes.isNullOrEmpty()) && barcodesList.isEmpty()) {
            return true
        }

        // Reaching this line means something must be scanned, so a missing barcode row fails.
        val barcodes = roomRepository.getBarcodes(gigDetail.id)
            ?: return false  // Barcode object wasn't found

        // Each column is a JSON string array. The lists are mutable so that skipped, entered or
        // missing codes can be merged into scanned below.
        val scanned = json.decodeFromString<ArrayList<String>>(barcodes.scanned)
        val missing = json.decodeFromString<ArrayList<String>>(barcodes.missing)
        val skipped = json.decodeFromString<ArrayList<String>>(barcodes.skipped)
        val entered = json.decodeFromString<ArrayList<String>>(barcodes.entered)

        if (!optionalBarcodes.isNullOrEmpty()) {
            //Add skipped in case they are part of optional
            scanned.addAll(skipped)
            scanned.addAll(entered)

            // Punctuation and spaces are removed from the scanned codes before matching, e.g.
            // "AB-12 3" becomes "AB123". The optional barcodes are compared exactly as
            // filteredOptionalBarcodes returns them.
            val strippedScannedBarcodes = stripNonAlphanumeric(scanned)
            var commonBarcodes = strippedScannedBarcodes.intersect(gigDetail.filteredOptionalBarcodes)

            if (commonBarcodes.isEmpty()) {
                return false
            }

        } else if (barcodesList.isNotEmpty()) {
            // Codes marked missing count as scanned on this path; skipped and entered codes do
            // not. Matching then ignores case, so a required "ab123" is met by a scan of "AB-123".
            scanned.addAll(missing)
            if (!containsAllValues(stripNonAlphanumeric(scanned), barcodesList)) {
                return false
            }
        } else {
            return true
        }

        // All check passed
        return true
    }

    /**
     * Needs a delivery notes row with a non-empty deliveryCode for each gig that is not skipped,
     * using the same pickup skip rule as hasAllId. Secure handoffs and bulk deliveries, judged by
     * the first assigned consolidation, pass without saving. A full pass saves completion under
     * the Notes key for the active stop.
     */
    suspend fun hasAllNotes(
        preferenceStore: DriverPreferences,
        currentStop: StopDetail,
        roomRepository: TalradorRoomRepository
    ): Boolean {
        val stopId = preferenceStore.stopActive ?: ""

        if (preferenceStore.isStopStepComplete("Preferences.Stop.Complete.Notes", stopId)) {
            return true
        }

        if (currentStop.isSecureHandoff()) {
            return true
        }

        val isBulkDelivery =
            preferenceStore.assignedConsolidations?.firstOrNull()?.isBulkDelivery == true

        if (isBulkDelivery) {
            return true
        }

        for (g in currentStop.gigDetails) {
            //Skip Pickup Stop
            if (currentStop.isPickup && !stopId.contains("false")) {
                continue
            }

            val delNotes = roomRepository.getDeliveryNotes(g.id)

            if (delNotes == null || delNotes.deliveryCode.isEmpty()) {
                return false
            }
        }

        preferenceStore.saveStopCompletion("Preferences.Stop.Complete.Notes", stopId, true)
        return true
    }

    /**
     * Only gigs with isSignatureRequired and no bypass need a signature row. That row passes with
     * a non-empty Base64 image, or with the name "Recipient Authorized" even when there is no
     * image. A full pass is saved under the Signature key for the active stop, and pickup gigs
     * follow the hasAllId skip rule.
     */
    suspend fun hasAllSignature(
        preferenceStore: DriverPreferences,
        currentStop: StopDetail,
        roomRepository: TalradorRoomRepository
    ): Boolean {
        val stopId = preferenceStore.stopActive ?: ""

        if (preferenceStore.isStopStepComplete("Preferences.Stop.Complete.Signature", stopId)) {
            return true
        }

        if (currentStop.isSecureHandoff()) {
            return true
        }

        //Check any gig requires a signature
        for (g in currentStop.gigDetails) {
            //Skip Pickup Stop
            if (currentStop.isPickup && !stopId.contains("false")) {
                continue
            }
            val isSignatureRequiredGlobally = g.isSignatureRequired && !g.isBypassRequired()
            if (isSignatureRequiredGlobally) {
                // A required signature with no stored row fails the whole stop.
                val signatureData = roomRepository.getSignatureDetails(g.id) ?: return false
                val signatureDetails = signatureData.signatureBase64
                val signatureName = signatureData.signatureName

                if (signatureDetails.isEmpty() && signatureName != "Recipient Authorized") {
                    return false
                }
            }
        }

        preferenceStore.saveStopCompletion("Preferences.Stop.Complete.Signature", stopId, true)
        return true
    }

    /**
     * Null entries are dropped and duplicates merged. The result keeps the order of the gig's
     * certifications, limited to stopCertifications.
     */
    fun getStopCertifications(stopDetail: StopDetail): List<DeliveryCertification> {
        val certifications = stopDetail.gig.deliveryCertifications.filterNotNull().toSet()

        return certifications.intersect(stopCertifications).toList()
    }

    /**
     * Uses the same filtering as getStopCertifications, against deliveryCertifications. Nothing is
     * compared with the driver's profile. Example: [THRESHOLD_DELIVERY, TRAILER_REQUIRED] gives
     * [THRESHOLD_DELIVERY].
     */
    fun getMissingCertifications(stopDetail: StopDetail): List<DeliveryCertification> {
        val certifications = stopDetail.gig.deliveryCertifications.filterNotNull().toSet()

        return certifications.intersect(deliveryCertifications).toList()
    }

    /**
     * Blocks only while a required delivery photo's image-quality status equals IN_PROGRESS,
     * compared ignoring case. Secure-handoff returns, pickups, secure-handoff gigs, gigs with no
     * photo row and gigs that need no photo all pass.
     */
    private suspend fun isIqsStatusCheckCompleteGig(
        currentStop: StopDetail,
        gigDetail: GigDetail,
        roomRepository: TalradorRoomRepository
    ): Boolean {
        if (currentStop.isReturn() && currentStop.gig.isSecureHandoff()) {
            return true
        }
        if (currentStop.isPickup) {
            return true
        }
        var isInLocalDatabase = false
        val isPhotoRequired = gigDetail.deliveryPhotoRequired
        val uploadPhoto = roomRepository.getPhotoDetails(gigDetail.id)
        if (uploadPhoto != null) {
            isInLocalDatabase = true
        }
        if (!isInLocalDatabase) {
            return true
        }
        if (isPhotoRequired && !currentStop.isPickup && !currentStop.gig.isSecureHandoff()) {
            if (uploadPhoto?.iqsStatus.equals(
                    ImageQualityServiceRepository.IqsUploadCheck.IN_PROGRESS.status, true
                )
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Every gig must pass isIqsStatusCheckCompleteGig; a stop with no gigs passes.
     */
    suspend fun isIqsStatusCheckComplete(
        currentStop: StopDetail,
        roomRepository: TalradorRoomRepository
    ): Boolean {
        for (g in currentStop.gigDetails) {
            if (!isIqsStatusCheckCompleteGig(currentStop, g, roomRepository))
                return false
        }
        return true
    }

    /**
     * Matching ignores case through uppercase(), which uses the invariant locale, e.g.
     * "recipient_unavailable" matches. A null reason returns false.
     */
    fun isFailureReason(reason: String?): Boolean {
        reason?.let { failureReason ->
            return failureReasons.contains(failureReason.uppercase())
        }
        return false
    }

    /**
     * Passes only when the gig's trimmed batch barcode appears among the scanned codes, ignoring
     * case. No batch barcode, no barcode row or an empty scanned list fails. Unlike
     * hasAllScansGig, scanned codes are not stripped here, and missing codes do not count.
     */
    suspend fun hasAllMailInnovationScans(
        gigDetail: GigDetail,
        roomRepository: TalradorRoomRepository
    ): Boolean {
        // required scan verification
        val mailInnovationScan =
            gigDetail.requiredBatchScan?.trim() ?: return false //if no barcode, return false
        val scannedItems = roomRepository.getBarcodes(gigDetail.id)?.scanned
            ?: return false //if null value, return false
        var scannedList = json.decodeFromString<ArrayList<String>>(scannedItems)
        return containsAllValues(scannedList, listOf(mailInnovationScan))
    }

    /**
     * Compares toString() forms ignoring case. A null on either side becomes the text "null".
     */
    private fun containsIgnoreCase(list: List<*>, item: Any?): Boolean {
        for (str in list) {
            if (str.toString().equals(item.toString(), ignoreCase = true)) return true
        }
        return false
    }

    /**
     * True when every expected value has a case-insensitive match in actualList. An empty
     * actualList always fails, and a list shorter than the expected one fails before matching. A
     * single actual entry may satisfy several equal expected values.
     */
    private fun containsAllValues(actualList: ArrayList<String>, expectedList: List<*>): Boolean {
        if (actualList.size == 0) return false
        if (actualList.size < expectedList.size) return false
        for (i in expectedList) {
            if (!containsIgnoreCase(actualList, i)) return false
        }
        return true
    }

    /**
     * Accepts the literal "Recipient Authorized". Any other non-empty string also passes, because
     * constructing a File only wraps the path.
     */
    private fun isValidRecipientOrFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        if (path == "Recipient Authorized") return true
        return try {
            File(path)
            true
        } catch (e: NullPointerException) {
            false
        }
    }

    /**
     * Encodes the value as a 512 by 512 QR matrix with ZXing, paints set modules in the blueberry
     * colour and the rest white, and returns an ARGB_8888 bitmap. Returns null when the encoder
     * throws IllegalArgumentException.
     */
    fun createQrCodeBitmap(value: String, context: Context): Bitmap? {
        val size = 512
        val bits = try {
            MultiFormatWriter().encode(value, BarcodeFormat.QR_CODE, size, size)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val width = bits.width
        val height = bits.height
        val pixels =
            IntArray(bits.width * bits.height)
        for (y in 0 until bits.height) {
            // Pixels are stored row by row: pixel (x, y) sits at index y * width + x, the layout
            // setPixels reads.
            val offset = y * bits.width
            for (x in 0 until bits.width) {
                pixels[offset + x] =
                    if (bits.get(x, y)) ContextCompat.getColor(context, R.color.blueberry) else ContextCompat.getColor(
                        context,
                        R.color.white
                    )
            }
        }

        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )

        bitmap.setPixels(pixels, 0, size, 0, 0, width, height)
        return bitmap
    }

    /**
     * Writes the whole request body into an okio Buffer and signs those bytes with HMAC-SHA256,
     * keyed by the UTF-8 bytes of key. A null body yields null.
     */
    @Throws(InvalidKeyException::class, NoSuchAlgorithmException::class)
    fun hmacSha256Hex(body: RequestBody?, key: String): String? {
        if (body == null) return null

        val buffer = Buffer()
        body.writeTo(buffer)

        val keyBytes = key.toByteArray(Charsets.UTF_8)
        val secretKeySpec = SecretKeySpec(keyBytes, "HmacSHA256")
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(secretKeySpec)
        val hmacBytes = mac.doFinal(buffer.readByteArray())
        // Each of the 32 MAC bytes becomes two lowercase hex digits, 64 characters in all. A
        // negative Byte is formatted as its unsigned value, e.g. -1 gives "ff" and 10 gives "0a".
        return hmacBytes.joinToString("") { "%02x".format(it) }
    }

    /**
     * Joins secret, timestamp and path with "::" in that order. A null timestamp or path is
     * written as the text "null".
     */
    fun buildSignatureString(timestamp: String?, secret: String, path: String?): String {
        return "$secret::$timestamp::$path"
    }

    /**
     * Joins exception and message with "::", where nulls become "null", Base64-encodes the UTF-8
     * bytes on a single line and adds the "Error Code: " prefix. Example: "E" and "m" give "E::m",
     * so the result is "Error Code: RTo6bQ==".
     */
    fun buildErrorCode(exception: String?, message: String?): String {
        val errorCode = "${exception}::${message}"
        val encodedBytes = errorCode.toByteArray(Charsets.UTF_8)

        // Encode the byte array using Base64
        val base64EncodedString = Base64.encodeToString(encodedBytes, Base64.NO_WRAP)

        return "Error Code: $base64EncodedString"
    }

    /**
     * Serializes the id and consolidation ids with the shared json instance and Base64-encodes the
     * UTF-8 JSON without line breaks. Field names come from SecureHandoffQRModel.
     */
    fun encodeSecureHandoffQr(id: Int, consolidationIds: List<Int>): String {

        val model = SecureHandoffQRModel(id, consolidationIds)
        val modelToJson = json.encodeToString(model)
        val encodedBytes = modelToJson.toByteArray(Charsets.UTF_8)

        // Encode the byte array using Base64
        return Base64.encodeToString(encodedBytes, Base64.NO_WRAP)
    }

    /**
     * Same encoding as encodeSecureHandoffQr, with the transaction type added through
     * SecureHandoffReturnQRModel.
     */
    fun encodeSecureHandoffReturnQr(
        transactionType: String,
        id: Int,
        consolidationIds: List<Int>
    ): String {

        val model = SecureHandoffReturnQRModel(
            transactionType,
            id,
            consolidationIds
        )
        val modelToJson = json.encodeToString(model)
        val encodedBytes = modelToJson.toByteArray(Charsets.UTF_8)
        // Encode the byte array using Base64
        return Base64.encodeToString(encodedBytes, Base64.NO_WRAP)
    }

    /**
     * REIMBURSE is always added first, followed by the tip, return, regional and per-gig tags in a
     * fixed order. distinct() at the end drops repeats using GigTagType's equals, and each first
     * occurrence keeps its place.
     */
    fun buildGigTags(consolidation: Consolidation): List<GigTagType> {
        val gigTagTypes = arrayListOf<GigTagType>()
        gigTagTypes.add(
            GigTagType(
                R.color.tag_reimburse_background_color,
                R.color.tag_reimburse_text_color,
                R.drawable.ic_gig_tag_reimburse,
                R.string.gig_tag_reimbursed,
                GigTagEnum.REIMBURSE
            )
        )

        // With tipping enabled, EXTRA_TIP is added when tip or netTip is above zero, otherwise
        // TIP_POSSIBLE. A null breakdown counts as zero, e.g. tip 0 and netTip 1.5 gives
        // EXTRA_TIP.
        if (consolidation.tippingEnabled == true) {
            if ((consolidation.payoutBreakdown?.tip ?: 0f) > 0f
                || (consolidation.payoutBreakdown?.netTip ?: 0f) > 0f
            ) {
                gigTagTypes.add(
                    GigTagType(
                        R.color.tag_reimburse_background_color,
                        R.color.tag_reimburse_text_color,
                        R.drawable.ic_gig_tag_extra_tips,
                        R.string.gig_tag_extra_tip,
                        GigTagEnum.EXTRA_TIP
                    )
                )
            } else {
                gigTagTypes.add(
                    GigTagType(
                        R.color.tag_reimburse_background_color,
                        R.color.tag_reimburse_text_color,
                        R.drawable.ic_gig_tag_extra_tips,
                        R.string.gig_tag_tip_possible,
                        GigTagEnum.TIP_POSSIBLE
                    )
                )
            }
        }

        val stops = consolidation.stops
        if (!stops.isNullOrEmpty()) {
            // Adds RETURN_POSSIBLE once per signature stop when the consolidation has no return
            // stop; the copies are merged by distinct().
            for (stop in stops) {
                if (stop.signatureRequired) {
                    if (!consolidation.hasReturnStop()) {
                        gigTagTypes.add(
                            GigTagType(
                                R.color.tag_required_background_color,
                                R.color.tag_required_text_color,
                                R.drawable.ic_gig_tag_return_required,
                                R.string.gig_tag_return_possible,
                                GigTagEnum.RETURN_POSSIBLE
                            )
                        )
                    }
                }
            }
        }

        if (consolidation.isCAGig()) {
            gigTagTypes.add(
                GigTagType(
                    R.color.tag_ca_background_color,
                    R.color.tag_ca_text_color,
                    R.drawable.ic_gig_tag_ca_payment,
                    R.string.gig_tag_ca_payment,
                    GigTagEnum.CA_PAYMENT
                )
            )
        }

        if (consolidation.hasMultiplePickups()) {
            gigTagTypes.add(
                GigTagType(
                    R.color.tag_required_background_color,
                    R.color.tag_required_text_color,
                    R.drawable.ic_gig_tag_multiple_pickups,
                    R.string.gig_tag_multiple_pickups,
                    GigTagEnum.MULTIPLE_PICKUPS
                )
            )
        }

        if (consolidation.isSeattleGig()) {
            gigTagTypes.add(
                GigTagType(
                    R.color.tag_reimburse_background_color,
                    R.color.tag_reimburse_text_color,
                    R.drawable.ic_gig_tag_ca_payment,
                    R.string.gig_tag_seattle,
                    GigTagEnum.SEATTLE_GIG
                )
            )
        }


        if (consolidation.isColoradoGig()) {
            gigTagTypes.add(
                GigTagType(
                    R.color.tag_reimburse_background_color,
                    R.color.tag_reimburse_text_color,
                    R.drawable.ic_gig_tag_7h,
                    R.string.gig_tag_colorado,
                    GigTagEnum.COLORADO_GIG
                )
            )
        }

        // For each gig, alcohol certification adds RETURN_POSSIBLE (only without a return stop)
        // and OVER_21. An enclosed vehicle, a trailer or hitch, and a required return each add
        // their own tag. A null gigs list adds nothing.
        consolidation.gigs?.let {
            it.forEach { gig ->
                if (gig.hasCertification(DeliveryCertification.ALCOHOL_CERTIFIED)) {

                    if (!consolidation.hasReturnStop()) {
                        gigTagTypes.add(
                            GigTagType(
                                R.color.tag_required_background_color,
                                R.color.tag_required_text_color,
                                R.drawable.ic_gig_tag_return_required,
                                R.string.gig_tag_return_possible,
                                GigTagEnum.RETURN_POSSIBLE
                            )
                        )
                    }
                    gigTagTypes.add(
                        GigTagType(
                            R.color.tag_ca_background_color,
                            R.color.tag_ca_text_color,
                            R.drawable.ic_gig_tag_id_verification,
                            R.string.gig_tag_over21,
                            GigTagEnum.OVER_21
                        )
                    )
                }
                if (gig.hasCertification(DeliveryCertification.ENCLOSED_VEHICLE)) {
                    gigTagTypes.add(
                        GigTagType(
                            R.color.tag_required_background_color,
                            R.color.tag_required_text_color,
                            R.drawable.ic_gig_tag_enclosed_carrier,
                            R.string.gig_tag_enclosed,
                            GigTagEnum.ENCLOSED_GIG
                        )
                    )
                }

                if (gig.hasCertification(DeliveryCertification.TRAILER_REQUIRED)
                    || gig.isTrailerRequiredRequired() || gig.hasCertification(DeliveryCertification.HITCH_REQUIRED)
                ) {
                    gigTagTypes.add(
                        GigTagType(
                            R.color.tag_ca_background_color,
                            R.color.tag_ca_text_color,
                            R.drawable.ic_gig_tag_shield_necessary,
                            R.string.gig_tag_trailer,
                            GigTagEnum.TRAILER_REQUIRED
                        )
                    )
                }

                if (gig.isReturnRequired()) {
                    gigTagTypes.add(
                        GigTagType(
                            R.color.tag_ca_background_color,
                            R.color.tag_ca_text_color,
                            R.drawable.ic_gig_tag_return_required,
                            R.string.gig_tag_return_required,
                            GigTagEnum.RETURN_REQUIRED
                        )
                    )
                }

            }
        }
        return gigTagTypes.distinct()
    }

    /**
     * All three threshold builders fill the same nine keys. Going from low to medium to high,
     * every minimum rises or stays the same and every maximum falls or stays the same, so the
     * accepted ranges only tighten. Example: the smiling minimum goes 0.65, 0.775, 0.9.
     */
    private fun getLowSensitivityThresholds(): HashMap<String, Double> {
        val map = HashMap<String, Double>()
        map.put("FACE_WIDTH_PERCENT_MIN", 0.35);
        map.put("FACE_WIDTH_PERCENT_MAX", 0.95);
        map.put("FACE_HEIGHT_PERCENT_MIN", 0.20);
        map.put("FACE_HEIGHT_PERCENT_MAX", 0.85);
        map.put("FACE_WIDTH_CENTER_MIN", 0.3);
        map.put("FACE_WIDTH_CENTER_MAX", 0.7);
        map.put("FACE_HEIGHT_CENTER_MIN", 0.275);
        map.put("FACE_HEIGHT_CENTER_MAX", 0.825);
        map.put("FACE_SMILING_CONFIDENCE_MIN", 0.65);
        return map;
    }

    private fun getMediumSensitivityThresholds(): HashMap<String, Double> {
        val map = HashMap<String, Double>()
        map.put("FACE_WIDTH_PERCENT_MIN", 0.475);
        map.put("FACE_WIDTH_PERCENT_MAX", 0.9);
        map.put("FACE_HEIGHT_PERCENT_MIN", 0.3);
        map.put("FACE_HEIGHT_PERCENT_MAX", 0.7);
        map.put("FACE_WIDTH_CENTER_MIN", 0.35);
        map.put("FACE_WIDTH_CENTER_MAX", 0.65);
        map.put("FACE_HEIGHT_CENTER_MIN", 0.3);
        map.put("FACE_HEIGHT_CENTER_MAX", 0.8);
        map.put("FACE_SMILING_CONFIDENCE_MIN", 0.775);
        return map;
    }

    private fun getHighSensitivityThresholds(): HashMap<String, Double> {
        val map = HashMap<String, Double>()

        map.put("FACE_WIDTH_PERCENT_MIN", 0.55);
        map.put("FACE_WIDTH_PERCENT_MAX", 0.9);
        map.put("FACE_HEIGHT_PERCENT_MIN", 0.325);
        map.put("FACE_HEIGHT_PERCENT_MAX", 0.7);
        map.put("FACE_WIDTH_CENTER_MIN", 0.4);
        map.put("FACE_WIDTH_CENTER_MAX", 0.6);
        map.put("FACE_HEIGHT_CENTER_MIN", 0.35);
        map.put("FACE_HEIGHT_CENTER_MAX", 0.65);
        map.put("FACE_SMILING_CONFIDENCE_MIN", 0.9);
        return map
    }

    /**
     * Keeps only characters for which isLetterOrDigit is true, which includes non-Latin letters
     * and digits. It returns one output per input, in the same order, e.g. "A-1 b" becomes "A1b"
     * and "--" becomes "". The builder is cleared after each item, so characters never carry over
     * between entries.
     */
    private fun stripNonAlphanumeric(list: ArrayList<String>): ArrayList<String> {
        val sb = StringBuilder()
        val result = arrayListOf<String>()
        for (item in list) {
            for (c in item) {
                if (c.isLetterOrDigit()) {
                    sb.append(c)
                }

            }
            result.add(sb.toString())
            sb.clear()
        }
        return result
    }

    fun getApiKey(): String {
        return "YOUR_ENVIRONMENT_KEY"
    }
}
