/*
 * Groups a route's gig reference IDs into numbered label sets and gives each set a QR code built
 * by GenerateQrCodeUseCase. generateLabelSetData walks the gigs in order, closes a set every tenth
 * gig and at the last gig, and records each set's status as JSON in the PreferenceStore.
 * isAmazonDriverRoute tells whether a stop contains an automated pickup gig. The nested data
 * classes carry route, scan and label-set values to callers.
 */
package com.talrador.drive.android.app.data.repositories

import android.content.Context
import android.graphics.Bitmap
import com.google.gson.Gson
import com.talrador.drive.android.app.data.local.PreferenceStore
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.usecases.GenerateQrCodeUseCase

class AmazonPickupRepository {
    private val generateQrCodeUseCase = GenerateQrCodeUseCase()
    /**
     * Exposed through getLabelPrintsComplete and starts as false.
     */
    private var labelPrintsComplete: Boolean = false

    data class AmazonPrePickupRoute(
        val completed: Boolean,
        val gigDetail: GigDetail,
    )

    data class LabelScanData(
        val title: String,
        val recipient: String,
        val itemSize: String,
        val completed: Boolean = false,
        val currentStop: GigDetail? = null,
    )

    data class LabelSetData(
        val title: String,
        val setCount: Int,
        val missingCount: Int,
        val qrCode: Bitmap?,
        val labelSetBarcodes: ArrayList<String>, // list of barcodes in label set
        val completed: Boolean? = null,
    )

    data class LabelSetStatus(
        val labelSetBarcodes: ArrayList<String>,
        val completed: Boolean?,
        val missingLabels: ArrayList<String>,
    )

    /**
     * Passes the whole barcode list, so one QR code encodes every barcode of a label set; the
     * result can be null.
     */
    fun generateQrData(barcodes: ArrayList<String>, context: Context): Bitmap? {
        return generateQrCodeUseCase.invoke(barcodes, context)
    }

    /**
     * Sets are titled from "Label Set 1" upward in creation order, and each starts with
     * missingCount 0.
     */
    fun generateLabelSetData(
        gigDetails: List<GigDetail>,
        context: Context,
        preferenceStore: PreferenceStore,
    ): List<LabelSetData> {
        val barcodes = ArrayList<String>()
        val labelSetList = ArrayList<LabelSetData>()
        var labelSetNumber = 0
        val statusMap = HashMap<String, LabelSetStatus>()

        for ((index, detail) in gigDetails.withIndex()) {
            // A gig with a null or empty reference ID adds no barcode but still counts toward the
            // ten-gig boundary, so a set can hold fewer than ten barcodes.
            detail.referenceId.let { gigId ->
                if (!gigId.isNullOrEmpty()) barcodes.add(gigId)

                // A label set is closed every 10 barcodes and at the last gig
                if (barcodes.isNotEmpty() && ((index + 1) % 10 == 0 || index == gigDetails.size - 1)) {
                    labelSetNumber += 1
                    val qrCode = generateQrData(barcodes, context)
                    val labelSetCount = barcodes.size

                    val labelSet =
                        LabelSetData(
                            title = "Label Set $labelSetNumber",
                            setCount = labelSetCount,
                            missingCount = 0,
                            qrCode = qrCode,
                            labelSetBarcodes = ArrayList(barcodes),
                        )
                    labelSetList.add(labelSet)

                    // Serialized before the clear below, so the string keeps this set's barcodes.
                    val json = Gson().toJson(LabelSetStatus(barcodes, null, ArrayList()))
                    statusMap.put(
                        labelSet.title,
                        LabelSetStatus(ArrayList(barcodes), null, ArrayList()),
                    )

                    preferenceStore.storeLabelSetDetails(json)

                    barcodes.clear()
                }
            }
        }
        // After the loop, the map of every set's status, keyed by title, is stored as well.
        val json = Gson().toJson(statusMap)
        preferenceStore.storeLabelSetDetails(json)

        return labelSetList
    }

    fun isAmazonDriverRoute(stopDetail: StopDetail?): Boolean {
        stopDetail ?: return false
        // A null automatedPickupGig flag counts as false.
        return stopDetail.gigDetails.any { it.automatedPickupGig == true }
    }

    fun getLabelPrintsComplete() = labelPrintsComplete
}
