/*
 * Groups gig reference ids into sets of at most ten, builds a QR bitmap for each set through the
 * injected SecureRandomSource, and saves each set's barcode status as JSON in DriverPreferences.
 * generateLabelSets drives the work and calls createQrCode once per closed set. The returned
 * LabelSetData list and the stored map use the same set names, such as "Label Set 1".
 */
package com.talrador.drive.android.app.data.repositories

import android.graphics.Bitmap
import android.util.Log
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.utils.JsonConfig
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import qrcode.SecureRandomSource

class LabelSetGenerator constructor(
    private val qrCodeGenerator: SecureRandomSource = SecureRandomSource()
) {

    data class LabelSetData(val title: String, val setCount: Int, val missingCount: Int, val qrCode: Bitmap?,
    val labelSetBarcodes: ArrayList<String>, val completed: Boolean? = null)

    @Serializable
    data class LabelSetStatus(val labelSetBarcodes: ArrayList<String>, val completed: Boolean?, val missingLabels: ArrayList<String>)

    data class LabelScanData(
        val title: String,
        val recipient: String,
        val itemSize: String,
        val completed: Boolean,
        val currentStop: GigDetail?
    )

    fun generateLabelSets(gigDetails: List<GigDetail>, preferenceStore: DriverPreferences): List<LabelSetData>
    {
        var setCounter = 0
        val items: ArrayList<LabelSetData> = arrayListOf()
        var barcodes = arrayListOf<String>()
        val packageMap = hashMapOf<String, LabelSetStatus>()
        /**
         * Index of the last gig with a non-empty id, or -1 if there is none; the final partial set
         * closes here. With no ids, no set is built, the list comes back empty and an empty map is
         * stored.
         */
        val lastIdIndex = gigDetails.indexOfLast { !it.referenceId.isNullOrEmpty() }
        gigDetails.forEachIndexed { index, gigDetail ->

            gigDetail.referenceId?.let {
                Log.d("gig_test", "generate: ${gigDetail.referenceId}")
                if(it.isNotEmpty())
                {
                    barcodes.add(it)
                    // A set is closed every ten ids and at the last gig that has an id
                    if (barcodes.size == 10 || index == lastIdIndex) {
                        // With 23 ids, the sets hold 10, 10 and 3 barcodes.
                        setCounter++
                        val setName = "Label Set $setCounter"
                        // The list is copied because barcodes is cleared below, while the QR code
                        // is built from the live list before that clear.
                        val data = LabelSetData(setName, barcodes.size, 0, createQrCode(barcodes), ArrayList(barcodes))
                        items.add(data)
                        val labelSetData =
                            LabelSetStatus(barcodes, null, arrayListOf())
                        val serializerData = JsonConfig.json.encodeToString(labelSetData)
                        packageMap[setName] = LabelSetStatus(
                            ArrayList(barcodes),
                            null, arrayListOf()
                        )
                        // Each set is written alone here, and the write after the loop then
                        // replaces it with the whole map.
                        preferenceStore.setLabelSet(serializerData)
                        barcodes.clear()
                    }

                }
            }


        }
        val json = JsonConfig.json.encodeToString(packageMap)
        preferenceStore.setLabelSet(json)
        return items
    }

    fun createQrCode(barcodes: ArrayList<String>): Bitmap? {
        return qrCodeGenerator.generate(barcodes)
    }
}
