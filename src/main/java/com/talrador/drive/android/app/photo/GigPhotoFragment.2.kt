package com.talrador.drive.android.app.photo

import app.analytics.events.PerformGigAnalytics
import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.LocalDataSource
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.views.ScanItemView
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DeliveryConfirmationBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GigPhotoFragment : GigPhotoFragmentBase() {
    companion object {
        private const val COUNTDOWN_DURATION = 3000L
    }

    private var latitude = 0.0
    private var longitude = 0.0

    lateinit var preferenceStore: DriverPreferences
    lateinit var localDataSource: LocalDataSource

    private lateinit var gigs: List<GigDetail>
    private var capturing = false
    private var supportFragment: SupportFragment? = null
    private var isFirstRun = false
    private lateinit var binding2: Lazy<DeliveryConfirmationBinding>

    private lateinit var performGigEvents: PerformGigAnalytics
    private val consolidationIds: ArrayList<Int> = arrayListOf()

    private suspend fun orderItems() {
        val scanned = getBarcodesScanned()
        val missing = loadBarcodesMissing()

        // Both barcode lists are awaited first, so the view may be gone by now; nothing is
        // reordered then.
        if (binding == null) return

        // Missing items are moved to the end first, then the scanned ones after them.
        missing.forEach { matchIds ->
            binding!!.scanItemsLinearlayout.children.forEach { itemView ->
                val map = itemView as ScanItemView
                if (matchIds == matchBarcode(map.item)) {
                    map.setConfirmedState()
                    binding!!.scanItemsLinearlayout.removeView(itemView)
                    // Removing and re-adding at childCount moves the view to the end of the list.
                    binding!!.scanItemsLinearlayout.addView(itemView, binding!!.scanItemsLinearlayout.childCount)
                }
            }
        }

        scanned.forEach { matchIds ->
            binding!!.scanItemsLinearlayout.children.forEach { itemView ->
                val map = itemView as ScanItemView
                if (matchIds == matchBarcode(map.item)) {
                    map.setScannedState()
                    binding!!.scanItemsLinearlayout.removeView(itemView)
                    binding!!.scanItemsLinearlayout.addView(itemView, binding!!.scanItemsLinearlayout.childCount)
                    // Scanned rows lose their click handler so they can no longer be tapped.
                    itemView.setOnClickListener(null)
                }
            }
        }
    }

    private fun finishScanning(lastItem: Boolean = false, isScan: Boolean = false) {
        // The camera is released only on the last item.
        if (lastItem)
            provider?.unbindAll()
        // gigs must not be empty here. Items are confirmed only for a scan of the last item on a
        // gig whose pickup is already confirmed.
        if (gigs.first().hasEvent(EventType.PICKUP_CONFIRMED) && isScan && lastItem) {
            Log.d("GigPhotoFragment", "confirmed: ${gigs.first().id}")
            talradorRoomRepository.itemsConfirmed(gigs.first().id, true)
        }
        if (lastItem)
        {
            binding?.let {
                // The view is dismissed after COUNTDOWN_DURATION, 3000 ms.
                it.cameraPreview?.postDelayed({
                    dismissView()
                }, COUNTDOWN_DURATION)
            }

            if (isScan){
                val intent = Intent()
                val itemsReturn: ArrayList<Int> = arrayListOf()
                performGigEvents.logVerifyPickupComplete(
                    consolidationIds.first().toString()
                )
                intent.putIntegerArrayListExtra("GigPhotoFragment.Barcode", itemsReturn)
                targetFragment?.onActivityResult(
                    15, Activity.RESULT_OK, intent
                )
            }
        }
    }

    private fun photoTaken() {
        lifecycleScope.launch {
            try {
                // Reading past the last gig throws IndexOutOfBoundsException, and the catch below
                // treats that as every gig being done, so this index lookup is what ends the flow.
                val gig = gigs[gigIndex]

                onPhotoDeleted()

                binding?.secondaryText?.text = gig.refId ?: gig.title
                binding?.secondaryText?.isSelected = true
                binding?.primaryText?.text = if (gig.isPickup().not())
                    gig.deliveryAgent?.name
                else
                    gig.pickupAgent?.name
                // The counter shows only for several gigs and is one-based, so gigIndex 0 of 3
                // gigs reads as 1 of 3.
                if (gigs.count() > 1) {
                    if (isPickupPending()) {
                        binding?.subtitleText?.text = getString(
                            R.string.pickup_count, gigIndex + 1, gigs.count()
                        )
                    } else {
                        binding?.subtitleText?.text = getString(
                            R.string.gig_count, gigIndex + 1, gigs.count()
                        )
                    }
                }

                val barcodeList: MutableList<String> = awaitIqsState()
                barcodeList.addAll(awaitAdditionalScans())
                barcodeList.addAll(awaitAdditionalItems())

                var res = awaitAllScanCollected()
                // Photo mode only once every scan is collected, otherwise scanning continues.
                setMode(if (res) PhotoFragment.Mode.PHOTO else PhotoFragment.Mode.SCAN)
                onResourceSelected(R.layout.content_square, R.id.camera_container)
                finishScanning(false, false)
            } catch (_ : IndexOutOfBoundsException) {
                onResourceSelected(R.layout.content_square_complete, R.id.complete_captured_container)

                finishScanning(true, false)
            }
        }
    }
}
