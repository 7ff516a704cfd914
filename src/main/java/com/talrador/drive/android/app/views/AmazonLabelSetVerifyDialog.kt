/*
 * A full-screen dialog lists a stop's label sets and lets the driver open a QR scan sheet for each
 * one. On every start it shows a wait dialog, builds the rows off the main thread, fills the
 * recycler view and then calls onShown. Each UpdateVerifyItems bus event rechecks completion on an
 * io thread. If all sets are complete, it tells the presenter and dismisses; otherwise it rebuilds
 * the list. Any dismissal reports RESULT_OK with request code 1001 to the ActiveRouteFragment in
 * the parent fragment manager.
 */
package com.talrador.drive.android.app.views

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverDataCache
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.LabelSetGenerator
import com.talrador.drive.android.app.databinding.DialogOrderVerifyBinding
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.route.active.ActiveRouteFragment
import com.talrador.drive.android.app.rxbus.RxBus
import com.talrador.drive.android.app.rxbus.RxEvent
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.views.adapters.LabelSetAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AmazonLabelSetVerifyDialog : AmazonLabelSetVerifyHiltBase<DialogOrderVerifyBinding>(DialogOrderVerifyBinding::inflate) {

    private var isLabelSet: Boolean = false
    /**
     * Set from the arguments in onViewCreated and passed to each scan sheet, so the camera handler
     * relies on onViewCreated having run first.
     */
    private var stopDetail: StopDetail? = null

    @Inject
    lateinit var presenter: HomeContract

    @Inject
    lateinit var preferenceStore: DriverPreferences

    @Inject
    lateinit var driverDataCache: DriverDataCache

    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    @Inject
    lateinit var amazonPickupRepository: LabelSetGenerator

    private fun areAllVerified(): Boolean {
        return checkAllVerified()
    }

    /**
     * Reads the presenter's local data source rather than preferenceStore. It returns false when
     * there is no map. A null completed value counts as unfinished, and an empty map gives true.
     */
    private fun checkAllVerified(): Boolean {
        val labelSetMap = presenter.localDataSource.labelSet ?: return false
        var allVerified = true
        labelSetMap.entries.forEach {
            if(it.value.completed != true){
                allVerified = false
            }
        }
        return allVerified
    }


    /**
     * Falls back to ascending setCount only when the wrapped comparator ties; for example, two
     * rows titled the same with counts 3 and 5 put the 3 first.
     */
    class LabelSetTieBreakComparator(
        private val comparator: Comparator<LabelSetGenerator.LabelSetData>
    ) : Comparator<LabelSetGenerator.LabelSetData> {
        override fun compare(o1: LabelSetGenerator.LabelSetData, o2: LabelSetGenerator.LabelSetData): Int {
            val primary = comparator.compare(o1, o2)
            if (primary != 0) return primary
            return compareValues(o1.setCount, o2.setCount)
        }
    }

    class LabelSetNameComparator : Comparator<LabelSetGenerator.LabelSetData> {
        override fun compare(o1: LabelSetGenerator.LabelSetData, o2: LabelSetGenerator.LabelSetData): Int {
            return compareValues(o1.title, o2.title)
        }
    }

    /**
     * Returns null when preferences hold no label sets. Otherwise it pairs whether every entry has
     * completed exactly true with the rows, sorted by title and then set count. The rows have no
     * QR code yet.
     */
    private fun buildLabelSetPair(): Pair<Boolean, List<LabelSetGenerator.LabelSetData>>? {
        val labelSetMap = preferenceStore.labelSet ?: return null
        var allVerified = true
        val labelSets = labelSetMap.entries.map {
            val title = it.key
            val setCount = it.value.labelSetBarcodes.size
            val completed = it.value.completed
            val missingCount = it.value.missingLabels.size
            if(completed != true){
                allVerified = false
            }
                LabelSetGenerator.LabelSetData(title, setCount, missingCount, qrCode = null, labelSetBarcodes = it.value.labelSetBarcodes, completed = completed)
            }

        val comparator = LabelSetTieBreakComparator(LabelSetNameComparator())
        return Pair(allVerified, labelSets.sortedWith(comparator))
    }

    /**
     * Gives the first ActiveRouteFragment found among the parent manager's fragments, or null if
     * there is none.
     */
    private fun findActiveRouteFragment(): ActiveRouteFragment? {
        for (fragment in parentFragmentManager.fragments) {
            if (fragment is ActiveRouteFragment) {
                return fragment
            }
        }
        return null
    }

    /**
     * Runs on the Default dispatcher. Stored label sets take priority and get QR codes added. Only
     * when preferences hold none are rows generated from the filtered route gigs.
     */
    private suspend fun createDataLabelSet(): List<LabelSetGenerator.LabelSetData> = withContext(Dispatchers.Default) {
        val labelSetPair = buildLabelSetPair()
        val allVerified = labelSetPair?.first
        val route = presenter.localDataSource.driverRoute
        var routeGigIds = route?.gigIds ?: listOf()
        // Only the route's own gigs that carry a reference id and are not label pickups
        var labelSetGigs = presenter.getGigDetails(routeGigIds)?.filter { gig ->
            val refId = gig.referenceId
            val isLabel = gig.isLabelPickup()
            // With no route, every gig is dropped, so generation gets an empty list.
            val routeIds = route?.gigIds ?: return@filter false
            return@filter !refId.isNullOrEmpty() && !isLabel == true && routeIds.contains(gig.id)
        }

        return@withContext if (labelSetPair != null) {
            val labelSets = labelSetPair.second

            val labelSetsWithQrCodes = ArrayList<LabelSetGenerator.LabelSetData>()
            val storedLabelSets = preferenceStore.labelSet
            labelSets.forEach {
                val labelSet = storedLabelSets!![it.title]
                val missingLabels = labelSet?.missingLabels
                // Prefer the still-missing labels for the QR code, else the whole set
                val labelSetBarcodes = if(missingLabels.isNullOrEmpty() != true) missingLabels else labelSet!!.labelSetBarcodes
                // The copy keeps title, counts and completion from the sorted row and only fills
                // in the QR code.
                labelSetsWithQrCodes.add(it.copy(qrCode = amazonPickupRepository.createQrCode(labelSetBarcodes!!)))
            }
            labelSetsWithQrCodes
        } else {
            amazonPickupRepository.generateLabelSets(labelSetGigs ?: listOf(), preferenceStore)
        }
    }


    private suspend fun setupAmazonPrePickupView() {

        // The suspend call moves the work to Default; the view setup below resumes on the caller's
        // thread, which is main when launched from lifecycleScope.
        val dataSetList = createDataLabelSet()
        val layoutManager = LinearLayoutManager(context)

        val labelSetAdapter = LabelSetAdapter(dataSetList).apply {
            onLabelClick = {

            }

            onScanClick = {

            }

            onVerifyClick = {

            }

            // The tap value is the missing count only when completed is exactly false, so false
            // with 2 missing gives "2", while true or null gives an empty string.
            onCameraClick = {
                val tapValue = if(it.completed == false) (it.missingCount).toString() else ""
                ScanQrLabelSetBottomSheet.newInstance(
                    it.qrCode!!, it.title, it.setCount.toString(), tapValue, stopDetail!!
                ).apply {
                    show(this@AmazonLabelSetVerifyDialog.parentFragmentManager, "ScanQrLabelSetBottomSheet")
                }
            }
        }

        val dividerItemDecoration = DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.rd_dashed_line)!!
        dividerItemDecoration.setDrawable(dividerDrawable)

        contentBinding?.itemRecyclerview?.apply {
            setHasFixedSize(true)
            setLayoutManager(layoutManager)
            setAdapter(labelSetAdapter)
            // This method runs on every start and on every incomplete update, so the check keeps
            // dividers from stacking on the same RecyclerView.
            if (itemDecorationCount == 0) addItemDecoration(dividerItemDecoration)
        }
        contentBinding?.itemRecyclerview?.visibility = View.VISIBLE
        contentBinding?.itemsHelperText?.text = getString(R.string.lbl_label_set_verify_msg)
        contentBinding?.itemsHelperText?.visibility = View.VISIBLE
    }

    private fun setupEventListener() {
        // The subscription lives in the inherited disposables container and lives as long as that
        // container does.
        disposables.add(
            RxBus.listen(RxEvent.UpdateVerifyItems::class.java)
                .subscribe(
                    {
                        onUpdateVerifyItems(it)
                    },
                    {
                        Log.d("setupEventListener", "error $it")
                    }
                )
        )
    }

    private fun onUpdateVerifyItems(it: RxEvent.UpdateVerifyItems) {
        // The wait dialog appears when the check is subscribed. onShown runs in doFinally after
        // success or error, but only while the dialog is at least STARTED.
        disposables.add(
            Single.fromCallable(::areAllVerified)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {

                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        onShown()
                    }
                }
                .doOnSubscribe {
                    showPleaseWaitDialog(getString(R.string.please_wait))
                }
                .subscribe({ onVerifyResult(it) }, this::logCompleteError)
        )
    }

    private fun onVerifyResult(allVerified: Boolean) {
        // Skips both completing and rebuilding when the dialog is below STARTED, such as after it
        // stops while the check is still running.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            if (allVerified) {
                // Completion is reported before dismiss, so onDismiss sends its result after the
                // presenter has been told.
                presenter.labelSetComplete()
                dismiss()

            } else {

                lifecycleScope.launch() {
                    setupAmazonPrePickupView()
                }
            }
        }
    }

    private fun logCompleteError(e: Throwable) {
        Log.e("AmazonOrderVerifyDialog", e.localizedMessage ?: "Error Completing Scans")
    }

    /**
     * Shows the wait dialog when none is attached; one already there stays up.
     */
    override fun showPleaseWaitDialog(message: String) {
        // Returns without showing anything when the fragment is not attached, because
        // childFragmentManager needs an attached fragment.
        if (activity == null || this.isAdded == false) return

        var pDialog = childFragmentManager.findFragmentByTag("PleaseWaitDialog") as MessageDialogFragment?

        if (pDialog == null) {
            pDialog = MessageDialogFragment(message)
        }

        // A dialog found by tag is reused, and the check keeps it from being shown a second time.
        if (!pDialog.isVisible && !pDialog.isAdded) {
            pDialog.show(childFragmentManager, "PleaseWaitDialog")
        }
    }

    override fun getTheme(): Int {
        return R.style.FullScreenBottomDialogFragment
    }

    override fun onDismiss(dialog: DialogInterface) {
        val activeRouteFrag = findActiveRouteFragment()

        // Report back to the active route screen as a successful result
        activeRouteFrag?.onActivityResult(1001, Activity.RESULT_OK, null)
        super.onDismiss(dialog)
    }

    companion object {

        /**
         * The keys written here must match the ones onViewCreated reads.
         */
        fun newInstance(stopDetail: StopDetail, labelSet: Boolean): DialogFragment {
            val args = Bundle().apply {
                putBoolean("AmazonOrderVerifyDialog.LabelSet", labelSet)
                putSerializable("AmazonOrderVerifyDialog.StopDetail", stopDetail)
            }
            return AmazonLabelSetVerifyDialog().apply {
                arguments = args
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including a return from the background, so the list is rebuilt and
        // the wait dialog shown again each time.
        lifecycleScope.launch {
            showPleaseWaitDialog(getString(R.string.please_wait))
            setupAmazonPrePickupView()
            onShown()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both casts throw if the arguments or keys are missing, so the dialog must be created
        // through newInstance.
        isLabelSet = arguments?.getBoolean("AmazonOrderVerifyDialog.LabelSet") as Boolean
        stopDetail = arguments?.getSerializable("AmazonOrderVerifyDialog.StopDetail") as StopDetail

        // The bus listener is added on each view creation and is held in the inherited
        // disposables.
        setupEventListener()
        setupToolbar(getString(R.string.lbl_toolbar_title))

        observeLowPowerMode(lowPowerModeManager)
    }

    private fun setupToolbar(title: String) {
        contentBinding?.toolbar?.apply {
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.amazon_color))
            setTitle(title)
            setTitleTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.white
                )
            )
            setNavigationIcon(R.drawable.baseline_close_24)
            // Closing goes through dismiss, so onDismiss still reports to the active route screen.
            setNavigationOnClickListener {
                dismiss()
            }
        }
    }
}
