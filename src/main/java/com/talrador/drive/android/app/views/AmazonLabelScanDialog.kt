/*
 * Shows a full-screen list of the pickup barcodes for every gig at one stop, marking which gigs
 * already have stored scans. `newInstance` puts the `StopDetail` into the arguments, and
 * `onViewCreated` reads it back. `onViewCreated` also subscribes to `RxBus` update events.
 * `onStart` then builds the list, so `currentStop` must be set before any list is built. Scanned
 * barcodes are read from Room on the IO dispatcher, decoded from JSON and compared with each gig's
 * pickup barcodes. When an update event finds every gig complete, the dialog reports result code
 * 201 to its target fragment and dismisses itself.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.databinding.DialogOrderVerifyBinding
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.local.TalradorRoomRepository
import com.talrador.drive.android.app.data.local.BarcodeScan
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.LabelSetGenerator
import com.talrador.drive.android.app.home.HomePresenter
import com.talrador.drive.android.app.photo.AmazonScanFragment
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.JsonConfig
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.views.adapters.LabelScanAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Prepickup item scanner for amazon gig
 *
 */
@AndroidEntryPoint
class AmazonLabelScanDialog : AmazonLabelScanHiltBase<DialogOrderVerifyBinding>(DialogOrderVerifyBinding::inflate) {

    companion object {
        /*************************************
         * WORKERS
         *************************************/
        /**
         * create fragment instance
         */
        fun newInstance(currentStop: StopDetail): DialogFragment {
            val bundle = Bundle()
            // This key must match the one read in `onViewCreated`, and `StopDetail` must be
            // `Serializable` for `putSerializable` to accept it.
            bundle.putSerializable("AmazonLabelScanDialog.Stop.Detail", currentStop)
            val amazonLabelScan = AmazonLabelScanDialog()
            amazonLabelScan.arguments = bundle
            return amazonLabelScan
        }
    }

    /***************************************
     * MEMBERS
     **************************************/
    // injected
    @Inject
    lateinit var homePresenter: HomePresenter

    @Inject
    lateinit var preferenceStore: DriverPreferences

    @Inject lateinit var talradorRoomRepository: TalradorRoomRepository

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject lateinit var localSettings: DriverDataCache

    private var analyticsHelper: PerformGigAnalytics? = null

    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    // created
    private lateinit var currentStop: StopDetail

    /**
     * Runs the whole cache check and keeps only the boolean, so it costs one Room read per gig.
     */
    private suspend fun allLabelsScanned(): Boolean {
        val (allLabelsScanned, _) = checkForCachedLabelScans()
        return allLabelsScanned
    }

    /**
     * check for cached scans
     */
    private suspend fun checkForCachedLabelScans(): Pair<Boolean, ArrayList<LabelSetGenerator.LabelScanData>> {
        // Starts as true, so a stop with no gig details counts as fully scanned.
        var allLabelsScanned = true
        val previouslyScanned = ArrayList<LabelSetGenerator.LabelScanData>()
        for (gigDetail in currentStop.gigDetails) {
            // A gig with no stored row gets an empty list, and `containsAllBarcodes` rejects an
            // empty list, so that gig is never counted as complete.
            val scanned = getBarcodesScanned(gigDetail.id) ?: ArrayList()
            val gigPickupBarcodes = gigDetail.pickupBarcodes
            // check if we've got all the barcodes
            if (gigPickupBarcodes != null && gigPickupBarcodes.containsAllBarcodes(scanned)) {
                // Each completed gig adds one row. The row takes its title from the first scanned
                // barcode and the sender name as its label, and it is marked true.
                previouslyScanned.add(
                    LabelSetGenerator.LabelScanData(
                        scanned.first(),
                        "${currentStop.gig.sender.name ?: ""}",
                        "1 Item",
                        true,
                        gigDetail
                    )
                )
            } else {
                // The loop keeps going after a failure, so the rows for other completed gigs are
                // still collected.
                allLabelsScanned = false
            }
        }
        return Pair(allLabelsScanned, previouslyScanned)
    }

    /**
     * get barcodes
     */
    private suspend fun getBarcodes(gigId: Int): BarcodeScan? {
        // Moves the Room query off the main thread; the caller resumes on its own dispatcher.
        return withContext(Dispatchers.IO) {
            talradorRoomRepository.getBarcodes(gigId)
        }
    }

    /**
     * get scanned barcodes
     */
    private suspend fun getBarcodesScanned(gigId: Int): List<String>? {
        // Returns null when no row is stored. The `scanned` column holds a JSON array of strings,
        // and malformed JSON makes `decodeFromString` throw.
        val manifest = getBarcodes(gigId) ?: return null
        return JsonConfig.json.decodeFromString(
            ListSerializer(String.serializer()),
            manifest.scanned
        )
    }

    /**
     * setup toolbar with
     *
     * @param title
     */
    private fun setupToolbar(title: String) {
        // Both the binding and the toolbar are nullable, so nothing is styled if the view is not
        // bound.
        contentBinding?.apply {
            toolbar?.apply {
                setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.darkGrey))
                setTitle(title)
                setTitleTextColor(
                    ContextCompat.getColor(requireContext(), android.R.color.white)
                )
                setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
                setNavigationOnClickListener { dismiss() }
            }
        }
    }

    /**
     * setup amazon pre pickup view
     */

    private suspend fun setupAmazonPrePickupView() {
        // Starts from the completed rows found in the cache and appends the rest to the same list.
        val (_, scanned) = checkForCachedLabelScans()

        // Adds an unscanned row, labelled with the pickup agent's name, for each pickup barcode
        // whose exact title is not already listed. For example, pickup ["A1","B2"] with a cached
        // row titled "A1" appends only "B2". A barcode shared by two gigs appears once, tied to
        // the first gig.
        currentStop.gigDetails.forEach { gig ->
            gig.pickupBarcodes?.forEach { barcode ->
                if (scanned.find { it.title == barcode } == null) {
                    scanned.add(
                        LabelSetGenerator.LabelScanData(
                            barcode,
                            "${gig.pickupAgent?.name ?: ""}",
                            "1 item",
                            false,
                            gig
                        )
                    )
                }
            }
        }


        val layoutManager = LinearLayoutManager(context)
        val adapter = LabelScanAdapter(scanned, preferenceStore)
        adapter.onLabelClick = { gig -> }
        adapter.onScanClick = { gig -> }
        adapter.onVerifyClick = { gig -> }
        // Opens the scan fragment for this single barcode. It needs a non-null `currentStop` on
        // the row, and `!!` throws otherwise.
        adapter.onCameraClick = { lsd ->
            // open amazon label scan
            AmazonScanFragment.newInstance(
                arrayListOf(lsd.title),
                lsd.title,
                lsd.currentStop!!,
                false,
                lsd.recipient

            ).show(parentFragmentManager, "AmazonScanFragment")
        }
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.light_grey_line_8dp_padding
        )
        // `!!` throws if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(drawable!!)
        contentBinding?.apply {
            itemRecyclerview?.apply {
                setHasFixedSize(true)
                setLayoutManager(layoutManager)
                setAdapter(adapter)
                // This view is rebuilt on every `onStart` and every update event, so the guard
                // stops dividers from stacking up.
                if (itemDecorationCount == 0) addItemDecoration(dividerItemDecoration)
            }
            itemRecyclerview?.visibility = View.VISIBLE
            // The helper text and the list are shown only after the adapter is attached.
            itemsHelperText?.text = getString(R.string.drive_photo_scan_previous_expired)
            itemsHelperText?.visibility = View.VISIBLE
        }
    }

    /**
     * setup event listener
     */
    private fun setupEventListener() {
        // The subscription is kept in `disposables` so it can be disposed together with the others
        // there.
        disposables.add(
            RxBus.listen(RxEvent.UpdateVerifyItems::class.java)
                .subscribe(
                    { items ->
                        // verify items updated, update UI
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            lifecycleScope.launch {
                                showPleaseWaitDialog(getString(R.string.drive_photo_scan_updating_data))
                                // Computed before the list is rebuilt, so Room is read once here
                                // and again inside `setupAmazonPrePickupView`.
                                val allLabelsScanned = allLabelsScanned()
                                // update UI
                                setupAmazonPrePickupView()
                                // On completion, the target fragment receives request code 201
                                // with `RESULT_OK` and an empty `Intent`, and then the dialog
                                // closes.
                                if (allLabelsScanned) {
                                    // scan complete
                                    targetFragment?.onActivityResult(201, Activity.RESULT_OK, Intent())
                                    dismiss()
                                }
                                // Runs whether or not the dialog was just dismissed.
                                onShown()
                            }
                        }
                    },
                    {
                        // Errors are only logged, and under the RxJava contract no further events
                        // arrive after `onError`.
                        Log.d("setupEventListener", "error $it")
                    }
                )
        )
    }

    override fun getTheme(): Int {
        // Applies the full-screen dialog style to this dialog.
        return R.style.FullScreenDialogStyle
    }

    override fun onStart() {
        // Because the list is rebuilt on each start, scans made in the scan fragment show up when
        // the dialog returns to the foreground.
        super.onStart()

        // configure ui with mode if possible
        lifecycleScope.launch {
            setupAmazonPrePickupView()
        }
    }

    /***************************************
     * ANDROID EVENTS
     **************************************/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fragment lifecycle calls this before `onStart`, which is what makes `currentStop`
        // available to the coroutine that `onStart` launches.
        super.onViewCreated(view, savedInstanceState)

        // initialize
        analyticsHelper = PerformGigAnalytics(analyticsManager)

        // handle args passed
        currentStop = arguments?.getSerializable("AmazonLabelScanDialog.Stop.Detail") as StopDetail

        // setup listeners
        setupEventListener()

        // style
        setupToolbar(getString(R.string.drive_photo_scan_expiring_amazon_title))

        // `observeLowPowerMode` is inherited from the base class.
        observeLowPowerMode(lowPowerModeManager)

    }

    /**
     * true when both lists are non-empty, this list is at least as long as [list]
     * and every entry of [list] is found in this list
     */
    fun List<String>.containsAllBarcodes(list: List<Any>): Boolean {
        // For example, this ["A1","B2"] with list ["A1"] gives true. An empty list, an empty
        // receiver, or a list longer than the receiver gives false before any entry is compared.
        if (isEmpty()) return false
        if (list.isEmpty()) return false
        if (size < list.size) return false
        list.forEach { item1 ->
            if (!containsIgnoreCase(item1.toString())) {
                return false
            }
        }
        return true
    }

}
