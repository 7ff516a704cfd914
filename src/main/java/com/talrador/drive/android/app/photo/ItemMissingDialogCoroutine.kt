package com.talrador.drive.android.app.photo

import com.talrador.drive.android.app.data.local.BarcodeScan
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.views.GigItemView
import kotlinx.serialization.encodeToString

internal class ItemMissingDialogCoroutine(
    private val fragment: GigPhotoFragment,
    private val view: GigItemView
) {
    /**
     * Moves the item to the end of the scan item list in its confirmed state, then records its tag as
     * missing for the current gig.
     */
    suspend fun run() {
        fragment.binding?.scanItemsLinearlayout?.removeView(view)

        view.setConfirmedState()
        fragment.binding?.scanItemsLinearlayout?.apply {
            // It was removed first, so childCount excludes it and this index appends it last.
            addView(view, childCount ?: 0)
        }

        // The whole list is saved as JSON into the missing field. A new BarcodeScan is created if
        // the gig has none.
        fragment.loadBarcodesMissing().let {
            // The view's tag must be a String, or this cast throws.
            it.add(view.tag as String)
            val newScanned = JsonConfig.json.encodeToString(it)

            (fragment.talradorRoomRepository.getBarcodes(
                fragment.gigs[fragment.gigIndex].id
            ) ?: BarcodeScan(fragment.gigs[fragment.gigIndex].id)).let { barcodes ->
                fragment.talradorRoomRepository.storeBarcodes(
                    barcodes.copy(
                        missing = newScanned
                    )
                )
            }
        }

        fragment.showCardViewFeedback(2131558625, 2131363202)
        fragment.moveToNext()
    }
}
