/*
 * Handles the results that come back to HomeFragment from the screens and dialogs it launched. A
 * result that is not RESULT_OK is dropped. Otherwise the request code picks a branch. Each branch
 * reads Intent extras, using a default whenever an extra or the whole Intent is missing. It then
 * writes ratings, notes, photos, receipts or confirmations through talradorRoomRepository, or
 * cancels gigs through presenter. Finally it tells activeRouteFragment, the card in binding or the
 * presenter to refresh. The function is suspend, so it can only be called from a coroutine.
 */
package com.talrador.drive.android.app.home

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.remote.model.CancelOfferBody
import com.talrador.drive.android.app.photo.GigPhotoFragment
import com.talrador.drive.android.app.photo.IdScanFragment
import com.talrador.drive.android.app.views.BasicBottomSheetDialogFragment
import com.talrador.drive.android.app.views.CollectPackagesFragment
import com.talrador.drive.android.app.views.FacialVerificationResultFragment
import com.talrador.drive.android.app.views.RatingDialog
import com.talrador.drive.android.app.views.StopTransitionView
import com.talrador.drive.android.app.webview.WebViewFragment
import org.joda.time.DateTime

internal suspend fun HomeFragment.handleActivityResult(
  resultCode: Int,
  requestCode: Int,
  data: Intent?,
) {
  // Cancelled or failed results leave here before any extra is read, so every branch below can
  // assume success.
  if (resultCode != Activity.RESULT_OK) return

  when (requestCode) {
    10 -> {
      // The element type is unknown, so each id is cast to Number and narrowed to Int below; a
      // non-numeric element throws ClassCastException.
      val gigIds: ArrayList<*>? =
        data?.getSerializableExtra("Extra.Notes.GigID") as ArrayList<*>?
      val rating: Float = data?.getFloatExtra("Extra.Notes.Rating", 5f) ?: 5f
      val notes: String = data?.getStringExtra("Extra.Notes.Review") ?: ""

      // A null list counts as size 0, so the !! below is reached only when the list exists and is
      // non-empty.
      if ((gigIds?.size ?: 0) > 0) {
        for (i in gigIds!!) {
          // Every gig id gets its own store call and callback, so three ids can trigger
          // reloadStops three times.
          talradorRoomRepository.storeRatingsDetail(
            (i as Number).toInt(),
            rating.toInt(),
            notes
          ) { activeRouteFragment?.reloadStops() }
        }
      }
    }

    HomeFragment.REQUEST_CONSOLIDATION_DETAIL -> {
      // The dispatch runs before the returned consolidation is read, even when none was returned.
      dispatchConsolidationsAndStacks()

      val consolidation = data?.getSerializableExtra("consolidation")
        as Consolidation?
      val consolidationId = consolidation?.id ?: 0
      val consolidationPrice = consolidation?.formattedPrice

      val groupProfile = profileStore.hasPendingOffer(consolidationId)

      if (consolidationId > 0) {
        try {
          // If setOfferState throws, the exception is swallowed and setMapPadding receives the
          // consolidation id instead.
          gigCardPagerAdapter.setOfferState(groupProfile, consolidationPrice)
        } catch (e: Exception) {
          setMapPadding(consolidationId)
        }
      }
    }

    1002 -> {
      binding?.activeRouteCard?.startGig()
    }

    12 -> {
      presenter.resetRoute()
    }

    GigPhotoFragment.BARCODE_ACTIVITY_REQUEST_CODE -> {
      // The loading transition is shown before the items are confirmed and hidden only after
      // syncRoute is called, so the two calls bracket this branch.
      activeRouteFragment?.updateStopTransition(false, StopTransitionView.Type.LOADING, null)

      val barcodeGigIds = data?.getIntegerArrayListExtra("GigPhotoFragment.Barcode")
      if (!barcodeGigIds.isNullOrEmpty()) {
        for (gigId in barcodeGigIds) {
          talradorRoomRepository.itemsConfirmed(gigId, true)
        }
      }

      activeRouteFragment?.syncRoute()
      activeRouteFragment?.updateStopTransition(false, StopTransitionView.Type.HIDE_LOADING, null)
    }

    IdScanFragment.REQUEST_RECIPIENT_ID_VERIFIED -> {
      // A missing extra gives an empty list, yet storeBulkIdScanned still runs and its callback
      // still notifies the route fragment.
      val gigIds: ArrayList<Int> =
        data?.getSerializableExtra("IdScanFragment.GigId") as ArrayList<Int>? ?: ArrayList()
      val driverName: String = data?.getStringExtra("IdScanFragment.Name") ?: ""
      val dob: String = data?.getStringExtra("IdScanFragment.DOB") ?: ""
      val type: String = data?.getStringExtra("IdScanFragment.Type") ?: ""
      val age: String = data?.getStringExtra("IdScanFragment.Method") ?: ""

      talradorRoomRepository.storeBulkIdScanned(gigIds, driverName, dob, type, age) {
        activeRouteFragment?.onIdScanStored()
      }
    }

    IdScanFragment.REQUEST_ID_VERIFIED -> {
      // The current stop is refreshed in the route fragment only while it is attached and visible;
      // otherwise the card in this fragment's binding rebinds it.
      if (activeRouteFragment?.isAdded == true &&
        activeRouteFragment?.isVisible == true
      ) {
        activeRouteFragment?.refreshCurrentStop()
      } else {
        binding?.activeRouteCard?.bindStop()
      }
    }

    20 -> activeRouteFragment?.reloadStops()

    40, 41, 42 -> {
      // requireActivity throws when the fragment is detached, hence the guard; the request code is
      // passed on so showRoutesForCode can tell 40, 41 and 42 apart.
      if (activity != null && isAdded) {
        showRoutesForCode(requireActivity(), requestCode)
      }
    }

    9 -> {
      // Without the extra the loop does nothing, but onDeliveryNotesSaved still runs with empty
      // strings.
      val gigIds =
        data?.getIntegerArrayListExtra("Extra.Notes.GigID")?.toList() ?: emptyList()
      val notesDelivery = data?.getStringExtra("Extra.Notes.Delivery") ?: ""
      val photoId = data?.getStringExtra("GigPhotoFragment.Photo.Iqs.Id") ?: ""
      val deliveryCode = data?.getStringExtra("Extra.Notes.Delivery.Code") ?: ""
      val deliveryDisplay = data?.getStringExtra("Extra.Notes.Delivery.Display") ?: ""
      val noPhotoExplanation =
        data?.getStringExtra("Extra.Notes.Delivery.PhotoNotRequired") ?: ""

      for (gigId in gigIds) {
        talradorRoomRepository.storeDeliveryNotes(
          TalradorRoomRepository.DeliveryNotesData(
            gigId,
            notesDelivery,
            deliveryCode,
            deliveryDisplay
          )
        )
        // Items are confirmed automatically only when no reason for skipping the photo was given;
        // a non-blank reason leaves them unconfirmed.
        if (noPhotoExplanation.isBlank()) {
          talradorRoomRepository.itemsConfirmed(gigId, true)
        }
      }

      activeRouteFragment?.onDeliveryNotesSaved(deliveryDisplay, photoId)
    }

    13 -> {
      // The dialog shows only after at least 5 ratings, and only when the next rating date is
      // unset or has passed.
      if (preferenceStore.getRoutesCompleted() >= 5 &&
        (preferenceStore.getRatingDialogShowNext()?.isBeforeNow == true ||
            preferenceStore.getRatingDialogShowNext() == null)
      ) {
        RatingDialog.create(preferenceStore)
          .show(requireActivity().supportFragmentManager, "RatingDialog")
      }
    }

    11 -> {
      val nextMin = DateTime.now()
      val lastUpdated = lastRefreshTime
      // Nearby gigs are searched only when the last refresh is unset or older than 30 days. A
      // refresh 31 days ago triggers the search; one 10 days ago does not. The route is reset and
      // refreshed either way.
      if (lastUpdated?.isBefore(nextMin.minusDays(30)) == true
        || lastRefreshTime == null
      ) {
        searchNearbyGigs(false, proximityId = 0)
      }
      presenter.resetRoute()
      presenter.refreshRoute()
    }

    // For Facial Verification
    9999 -> {
      val isManual = data?.extras?.getBoolean("isManual", false) ?: false
      // The gig ids come from the stored driver route, not the Intent, so a missing route passes a
      // null list.
      val gigIds = preferenceStore.getDriverRoute()?.gigIds?.toMutableList()
      val resultFragment = FacialVerificationResultFragment.newInstance(
        isManual,
        gigIds as ArrayList<Int>?,
        source = "device"
      )
      // Target code 10001 sends the result fragment's answer back into the 10001 branch of this
      // function.
      resultFragment.setTargetFragment(this, 10001)
      resultFragment.show(parentFragmentManager, "FacialVerification")
    }

    // Return from Facial Verification Result fragment
    10001 -> {
      // Sends a synthetic OK result with request code 1000000 and no data to the bottom sheet
      // tagged "BasicBottomsheetDialog", if that sheet is present.
      parentFragmentManager.findFragmentByTag("BasicBottomsheetDialog")?.onActivityResult(
        1000000,
        Activity.RESULT_OK,
        null
      )
    }

    18 -> {
      // The return leaves the whole function, not just this branch, when no route is stored.
      val route = preferenceStore.getDriverRoute() ?: return
      val gigIdList = route.gigIds
      val gigs = preferenceStore.getGigDetails(gigIdList)!!

      val failureCount = preferenceStore.getDriverRouteIdvAttempts()

      // Each gig is cancelled on its own with the attempt count in the reason, for example "Driver
      // failed selfie verification 3 times.", and then logged as unavailable and as removed.
      gigs.forEach {
        val cancelOfferBody = CancelOfferBody(
          "Driver failed selfie verification $failureCount times.",
          "other"
        )
        presenter.cancelGigWithOffer(it, cancelOfferBody, false)
        performGigEvents.logGigUnavailable(it.id)
        performGigEvents.logRemoveMe(it.id)
      }
    }

    19 -> {
      val duration: String = data?.getStringExtra("LongRouteConfirmationFragment.Time") ?: ""
      val route = preferenceStore.getDriverRoute() ?: return
      val gigIdList = route.gigIds
      val gigs = preferenceStore.getGigDetails(gigIdList)!!

      val body = CancelOfferBody("Removed after seeing estimate of $duration", "other")

      // Only the first gig goes to cancelRouteWithOffer, while every gig is logged as unavailable;
      // first() throws on an empty list.
      presenter.cancelRouteWithOffer(gigs.first(), body, true)

      gigs.forEach {
        performGigEvents.logGigUnavailable(it.id)
      }
    }

    21 -> openWebPage(WebViewFragment.Page.DRIVING_INFO)

    1 -> {
      // The bottom sheet is dismissed before the photo data is processed.
      val dialog = requireActivity().supportFragmentManager
        .findFragmentByTag("BasicBottomsheetDialog") as BasicBottomSheetDialogFragment?
      dialog?.dismiss()

      // Each key is a list of gig ids that share one photo. Only the keys are read, and the base64
      // map is looked up with the same key.
      val imageMap =
        data?.getSerializableExtra("GigPhotoFragment.Photo") as HashMap<ArrayList<Int>, *>?
      val base64Map =
        data?.getSerializableExtra("GigPhotoFragment.Photo.Base64") as HashMap<ArrayList<Int>, String>?
      val photoId = data?.getStringExtra("GigPhotoFragment.Photo.Iqs.Id") ?: ""
      // isPickup is null only when the Intent is null; the == true checks then treat it as a
      // delivery, even though the extra defaults to true.
      val isPickup = data?.getBooleanExtra("GigPhotoFragment.IsPickup", true)

      val notesDelivery = data?.getStringExtra("Extra.Notes.Delivery") ?: ""
      val deliveryCode = data?.getStringExtra("Extra.Notes.Delivery.Code") ?: ""
      val deliveryDisplay = data?.getStringExtra("Extra.Notes.Delivery.Display") ?: ""

      val source = data?.getStringExtra("GigPhotoFragment.Image.Source") ?: ""
      val latitude = data?.getDoubleExtra("GigPhotoFragment.Image.Latitude", 0.0) ?: 0.0
      val longitude = data?.getDoubleExtra("GigPhotoFragment.Image.Longitude", 0.0) ?: 0.0

      // Pickup photos are stored under the pickup keys, all others under the delivery keys
      val photoUrlKey = if (isPickup == true) "pickup_photo_url" else "delivery_photo_url"
      val photoBase64Key = if (isPickup == true) "pickup_photo_base64" else "delivery_photo_base64"

      if (!imageMap.isNullOrEmpty()) {
        for (entry in imageMap) {
          val base64 = base64Map?.get(entry.key) ?: photoBase64Key
          // For a map such as {[1, 2]: photo}, details are upserted once for gig 1 and once for
          // gig 2, both with the same base64 value.
          for (gigId in entry.key) {
            talradorRoomRepository.upsertPhotoDetails(
              TalradorRoomRepository.PhotoDetailsData(gigId, source, latitude, longitude, base64, photoUrlKey),
              TalradorRoomRepository.DeliveryNotesData(gigId, notesDelivery, deliveryCode, deliveryDisplay)
            )
            // Items are confirmed only for pickup photos.
            if (isPickup == true) {
              talradorRoomRepository.confirmItems(gigId, true)
            }
          }
        }
      }

      activeRouteFragment?.onDeliveryNotesSaved(deliveryDisplay, photoId)
    }

    2 -> {
      // A missing gig id becomes 0 and is still passed to storeReceipt.
      val gigId = data?.getIntExtra("ReceiptPhotoFragment.GigID", 0) ?: 0
      val amount = data?.getStringExtra("ReceiptPhotoFragment.Amount") ?: ""
      val photo = data?.getStringExtra("ReceiptPhotoFragment.Photo") ?: ""
      val source = data?.getStringExtra("ReceiptPhotoFragment.Image.Source") ?: ""
      val latitude = data?.getDoubleExtra("ReceiptPhotoFragment.Image.Latitude", 0.0) ?: 0.0
      val longitude = data?.getDoubleExtra("ReceiptPhotoFragment.Image.Longitude", 0.0) ?: 0.0

      talradorRoomRepository.storeReceipt(gigId, amount, photo, source, latitude, longitude) {
        activeRouteFragment?.onReceiptStored(amount)
      }
    }

    3 -> {
      val recipientName = data?.getStringExtra("SignatureFragment.RecipientName") ?: ""
      activeRouteFragment?.onSignatureCaptured(recipientName)
    }

    4 -> {
      // A missing extra gives an empty list, so nothing is confirmed but syncRoute still runs.
      val gigIds = data?.getIntegerArrayListExtra("VerifyDeliveryFragment.GigIds") ?: ArrayList()
      Log.e("HomeFragment", gigIds.toString())
      for (gigId in gigIds) {
        talradorRoomRepository.itemsConfirmed(gigId, true)
      }
      activeRouteFragment?.syncRoute()
    }

    5 -> presenter.fetchActiveRoute()

    91 -> {
      // The failure reason is read from the extras Bundle and falls back to an empty string.
      val failureReason = data?.extras?.getString("DelivPhotoIssueFrag.IqsFailureReason") ?: ""
      activeRouteFragment?.onDeliveryPhotoIssue(failureReason)
    }

    // Both request codes open the same registration page.
    400, 100000 -> openWebPage(WebViewFragment.Page.DRIVER_REGISTRATION_KEEP_ACTIVITY)

    201 -> activeRouteFragment?.onStopActionCompleted()

    CollectPackagesFragment.REQUEST_PACKAGES_COLLECTED -> {
      // The packages dialog is dismissed before its photos are stored.
      val fragment = requireActivity().supportFragmentManager
        .findFragmentByTag("CollectPackagesFragment") as CollectPackagesFragment?
      fragment?.dismiss()

      val imageMap =
        data?.getSerializableExtra("GigPhotoFragment.Photo") as HashMap<ArrayList<Int>, *>?
      val base64Map =
        data?.getSerializableExtra("GigPhotoFragment.Photo.Base64") as HashMap<ArrayList<Int>, String>?
      val isPickup = data?.getBooleanExtra("GigPhotoFragment.IsPickup", true)

      val notesDelivery = data?.getStringExtra("Extra.Notes.Delivery") ?: ""
      val deliveryCode = data?.getStringExtra("Extra.Notes.Delivery.Code") ?: ""
      // The display extra is kept as deliveryReason and fills the display field of the delivery
      // notes.
      val deliveryReason = data?.getStringExtra("Extra.Notes.Delivery.Display") ?: ""

      val source = data?.getStringExtra("GigPhotoFragment.Image.Source") ?: ""
      val latitude = data?.getDoubleExtra("GigPhotoFragment.Image.Latitude", 0.0) ?: 0.0
      val longitude = data?.getDoubleExtra("GigPhotoFragment.Image.Longitude", 0.0) ?: 0.0

      // Pickup photos are stored under the pickup keys, all others under the delivery keys
      val photoUrlKey = if (isPickup == true) "pickup_photo_url" else "delivery_photo_url"
      val photoBase64Key = if (isPickup == true) "pickup_photo_base64" else "delivery_photo_base64"

      if (!imageMap.isNullOrEmpty()) {
        for (m in imageMap) {
          val base64 = base64Map?.get(m.key) ?: photoBase64Key
          for (gigId in m.key) {
            talradorRoomRepository.upsertPhotoDetails(
              TalradorRoomRepository.PhotoDetailsData(gigId, source, latitude, longitude, base64, photoUrlKey),
              TalradorRoomRepository.DeliveryNotesData(gigId, notesDelivery, deliveryCode, deliveryReason)
            )
            // This check is equivalent to isPickup == true, so only pickups confirm items.
            if (isPickup != null && isPickup) {
              val confirmed = talradorRoomRepository.confirmItems(gigId, true)
              Log.d("COLLECT_PACKAGES_CONFIRMED", confirmed.toString())
            }
          }
        }
      }

      // The route fragment is notified once, after every photo has been upserted.
      activeRouteFragment?.onPackagesCollected()
    }
  }
}
