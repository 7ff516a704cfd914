/*
 * Handles a tap on a gig item view, keyed by the view's String tag. A tag in the stored
 * missing-barcode list is removed, the view is reset and the list is saved back as JSON. Otherwise
 * the tap opens one of three dialogs.
 */
package com.talrador.drive.android.app.photo

import android.view.View
import com.talrador.drive.android.app.data.local.BarcodeScan
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.views.GigItemView
import kotlinx.serialization.encodeToString

internal suspend fun GigPhotoFragment.onItemClick(view: View) {
  val itemView = view as GigItemView
  val tag = itemView.tag as String

    val missing = loadBarcodesMissing()
    if (missing != null && missing.isNotEmpty() && missing.contains(tag)) {
      val toDelete = mutableListOf<String>()
      // Every entry equal to the tag is collected, so two copies of the same code are both
      // removed.
      for (item in missing) {
        if (item == tag) {
          toDelete.add(item)
        }
      }
      missing.removeAll(toDelete)
      itemView.setDefaultState()
      val update = JsonConfig.json.encodeToString(missing)
      val gigId = gigs[gigIndex].id
      val initialBarcode = talradorRoomRepository.getBarcodes(gigId)
      // When the gig has no stored record yet, a new BarcodeScan holding only gigId is created
      // before missing is replaced.
      val finalBarcode = (initialBarcode ?: BarcodeScan(gigId = gigId)).copy(
        missing = update
      )
      talradorRoomRepository.storeBarcodes(finalBarcode)
      setRemainingItem()
    } else {
      val zones2dList = getBarcodesScanned()
      // Both sides are trimmed, so surrounding whitespace does not stop a sort-code match.
      val isSortCodeScan =
        gigs[gigIndex].requiredBatchScan?.trim()?.toString() == tag.trim().toString()
      // Show the item message unless every expected barcode has now been scanned or the sort code was scanned
      if ((zones2dList != null && zones2dList.isNotEmpty()
          || barcodesMissing.let { it == null || it.size != (missing?.size ?: 0) + 1 })
        && !isSortCodeScan
      ) {
        val message =
          if (gigs[gigIndex].hasEvent(EventType.PICKUP_CONFIRMED)) {
            getString(2131952284)
          } else {
            getString(2131953184)
          }
        showItemMissingDialog(
          itemView,
          message
        )
      } else if (gigs[gigIndex].hasEvent(EventType.PICKUP_CONFIRMED)) {
        // A confirmed pickup gets the scan error dialog; otherwise showErrorDialog is told whether
        // the sort code matched.
        showScanErrorDialog(isBadPhoto = false, isBeforePickup = true)
      } else {
        showErrorDialog(isSortCodeScan)
      }
    }
  }
