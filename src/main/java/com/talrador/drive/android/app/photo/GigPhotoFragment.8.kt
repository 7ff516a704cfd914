package com.talrador.drive.android.app.photo

import A9.g_2
import app.analytics.events.PerformGigAnalytics
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.transition.Fade
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.MapPosition
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.FeedbackDialog
import com.talrador.drive.android.app.views.GigItemView
import dagger.hilt.android.AndroidEntryPoint
import app.binding.DeliveryConfirmationBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString

/**
 * Fragment which captures pickup or delivery confirmation photos and barcodes.
 */
@AndroidEntryPoint
class GigPhotoFragment : GigPhotoFragmentBase() {

  private lateinit var gigs: List<GigDetail>
  private lateinit var allGigs: List<GigDetail>
  private var scanCount: Int = 0
  private var photoCount: Int = 0
  private var gigIndex = 0
  private var busy = false
  private lateinit var performGigEvents: PerformGigAnalytics
  private var capturing = false
  @Inject
  lateinit var appSettings: MapPosition

  private var supportFragment: SupportFragment? = null
  private var cache: HashMap<Any, Any>? = null

  private val consolidationIds = ArrayList<Int>()

  private lateinit var barcodesEntered: List<String>
  private lateinit var barcodesMissing: List<String>


  /**
   * Shows the feedback dialog, then hides it again after a short delay.
   */
  private fun showFeedbackDialog(
    type: FeedbackDialog.Type, lastItem: Boolean = false, isScan: Boolean = false) {
    Log.d("photo_fragment", "showFeedbackDialog")
    val stackTrace = Thread.currentThread().stackTrace

// To print the stack trace
    for (element in stackTrace) {
      Log.d("photo_fragment", element.toString())
    }
    if (binding == null) return
    // On the last item the camera use cases are unbound, so no further frames are captured.
    if (lastItem) cameraProvider?.unbindAll()
    // While a SCAN_PASS feedback is on screen, further feedback is dropped until the delayed block
    // below sets feedbackType back to null.
    if (feedbackType == FeedbackDialog.Type.SCAN_PASS) return

    bindFeedbackDialog((binding!! as DeliveryConfirmationBinding).feedbackDialogContainer, type)
    feedbackType = type

    TransitionManager.beginDelayedTransition(
      (binding as DeliveryConfirmationBinding?)?.feedbackDialogContainer,
      Fade(Fade.IN)
    )
    (binding as DeliveryConfirmationBinding?)?.feedbackDialogContainer?.visibility = View.VISIBLE
    if (gigs.first().hasEvent(EventType.PICKUP_CONFIRMED) && isScan) {
      if (lastItem) {
        Log.d("GigPhotoFragment", "confirmed: ${gigs.first().id}")
        talradorRoomRepository.itemsConfirmed(gigs.first().id, true)
      }
    }
    // Adds the delayed hide to cameraDisposable; after 2000 ms it hides the container and clears
    // feedbackType, which reopens the SCAN_PASS gate above.
    cameraDisposable.c(g_2.T(2000L, TimeUnit.MILLISECONDS)
      .E(C9.a_2.a())
      .L {
        feedbackType = null
        TransitionManager.beginDelayedTransition(
          (binding as DeliveryConfirmationBinding?)?.feedbackDialogContainer,
          Fade(Fade.OUT)
        )
        (binding as DeliveryConfirmationBinding?)?.feedbackDialogContainer?.visibility = View.GONE
        if (lastItem) {
          (binding as DeliveryConfirmationBinding?)?.cameraPreview?.postDelayed(
            // close window after delay
            { closeScreen() }, 3000L
          )
          if (isScan) {
            val intent = Intent()
            val ids = ArrayList<Int>()
            // first() throws on an empty list, so consolidationIds needs at least one entry here.
            performGigEvents.logVerifyPickupComplete(consolidationIds.first().toString())
            intent.putIntegerArrayListExtra("GigPhotoFragment.Barcode", ids)
            // The result goes straight to the target fragment under request code 15.
            targetFragment?.onActivityResult(15, Activity.RESULT_OK, intent)
          }
          closeScreen()
        }
      })
  }

  private fun hideFeedbackDialog() {
    (binding as DeliveryConfirmationBinding?)?.previewContainer?.removeAllViews()
    (binding as DeliveryConfirmationBinding?)?.timerText?.visibility = View.GONE
  }

  // Collect the imageQualityViewModel.eventsFlow
  private fun collectIqsFlows() {
    // Process IQS flow.
    lifecycleScope.launch {
      // Collection runs only while the view is RESUMED. It is cancelled below that state and
      // restarts on the next resume.
      imageQualityViewModel.getEvents()
        .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
        .collect(CollectIqsCollector(this@GigPhotoFragment))
    }
  }


  /**
   * Builds the detail of the active stop on the driver's route, or null if there is none.
   */
  private fun buildStopDetail(): StopDetail? {
    val route = preferenceStore.driverRoute
    // -1 means there is no route or no stop matches the active stop id.
    val index = if (route != null)
      route.getIndexById(preferenceStore.stopActive.orEmpty())
    else -1
    if (index != -1 && route != null) {
      val stop = route.stops[index]
      val isPickup = stop.isPickup()
      val stopId = stop.stopId
      // Throws if no gig details are stored for the stop's gigIds.
      val gigs = preferenceStore.getGigDetails(stop.gigIds)!!
      return StopDetail(index = index, stopId = stopId, isPickup = isPickup, gigs = gigs)
    }
    return null
  }

  /**
   * Asks the driver to confirm that an item is missing.
   */
  private fun showItemMissingDialog(view: GigItemView, agent: String) {
    val dialog = AlertDialog.Builder(requireActivity())
      .setTitle(R.string.dialog_item_missing_title)
      .setMessage(getString(R.string.dialog_item_missing_body, agent))
      .setPositiveButton(R.string.dialog_item_missing_confirm) { _, _ ->
        lifecycleScope.launch {
          confirmMissingItem(view)
        }
      }
      .setNegativeButton(R.string.dialogDeliveryInfo_button_cancel, null)
      .create()

    // The dialog's buttons exist only once it is shown, so the colour is set in the show listener.
    dialog.setOnShowListener {
      val color = ContextCompat.getColor(
        requireContext(), R.color.orange
        )
      dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setTextColor(color)
    }
    dialog.show()
  }

  // Reads the gig lists, the index and the total from the fragment arguments.
  private fun readArguments() {
    // The arguments must hold this key; a missing value fails the cast to the non-null list.
    gigs = requireArguments().getSerializable("GigPhotoFragment.Gigs") as ArrayList<GigDetail>
    gigs.forEach { consolidationIds.add(it.consolidationId) }
    try {
      // Drops the last gig's consolidation id, e.g. gigs with ids 7, 7, 9 leave 7, 7. An empty
      // list throws NoSuchElementException, which the catch swallows.
      consolidationIds.removeLast()
    } catch (e: Exception) {
      // the list may be empty
    }
    allGigs = requireArguments().getSerializable("GigPhotoFragment.AllGigs") as ArrayList<GigDetail>
    // "Index" is stored in scanCount and "Total" in photoCount; both default to 0 when absent.
    scanCount = requireArguments().getInt("GigPhotoFragment.Index", 0)
    photoCount = requireArguments().getInt("GigPhotoFragment.Total", 0)
  }

  /**
   * Loads the barcodes entered for the current gig.
   */
  private suspend fun loadBarcodesEntered() = withContext(Dispatchers.IO) {
    // With a single gig, index 0 is used whatever gigIndex holds; otherwise gigIndex must lie
    // within gigs.
    val gigId = gigs[if (gigs.size==1) 0 else gigIndex].id
    val db = talradorRoomRepository.getBarcodes(gigId)
    // No stored row gives an empty list; otherwise entered is decoded as a JSON string array, e.g.
    // ["A1","B2"].
    if (db==null) arrayListOf<String>()
    else
      JsonConfig.json.decodeFromString<ArrayList<String>>(db.entered)
  }

  /**
   * Loads the barcodes marked as missing for the current gig.
   */
  private suspend fun loadBarcodesMissing() = withContext(Dispatchers.IO) {
    val gigId = gigs[if (gigs.size==1) 0 else gigIndex].id
    val db = talradorRoomRepository.getBarcodes(gigId)
    if (db==null) arrayListOf<String>()
    else JsonConfig.json.decodeFromString<ArrayList<String>>(db.missing)
  }

  /**
   * Display an edit dialog to manually enter a barcode.
   */
  private fun showManualEntryDialog() {
    val input = EditText(context)
    input.hint = getString(R.string.dialog_barcode_manual_input_hint)
    input.requestFocus()
    input.setTextColor(
      ContextCompat.getColor(requireContext(), R.color.black)
    )
    val dialog = AlertDialog.Builder(requireActivity(),
      R.style.AlertDialogManualBarcodeEntry)
      .setTitle(R.string.dialog_barcode_manual_input_title)
      .setMessage(R.string.dialog_barcode_manual_input_body)
      .setView(input)
      .setPositiveButton(R.string.dialog_ok) { _, _ ->
        submitBarcode(input.text.toString(), isManual = true)
      }
      .setNegativeButton(R.string.dialog_cancel, null)
      .create()
    // Opens the keyboard together with the dialog.
    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    dialog.show()
    if (context!=null) {
      // Margins are set after show(), once the dialog has attached input and given it FrameLayout
      // params; before that layoutParams is null.
      val lp = input.layoutParams as FrameLayout.LayoutParams
      // 16 dp converted to pixels, e.g. 48 px at density 3.
      lp.marginStart = ViewUtils.dpToPx(context as Context, 16.0f)
      lp.marginEnd = ViewUtils.dpToPx(context as Context, 16.0f)
      input.layoutParams = lp
    }
  }

}
