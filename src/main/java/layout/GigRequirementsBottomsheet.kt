/*
 * Shows a requirements list, built from fragment arguments, for starting a gig or taking an offer.
 * newInstance packs a stop, route, requirement type and consolidation into a Bundle. onViewCreated
 * reads them back into fields and calls setupView, which fills the list first and then wires the
 * buttons. Each builder returns a list of requirement kinds and a matching list of helper maps,
 * and both go to RequirementAdapter in a RecyclerView. The left button reports back to the target
 * fragment through onActivityResult, then dismisses.
 */
package layout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.Gig
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import app.binding.RecyclerListBinding2 as BottomsheetActiveRouteRequirementsDialogBinding
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.ValidationUtils
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.adapters.RequirementAdapter
import dagger.hilt.android.AndroidEntryPoint
import org.joda.time.DateTime
import java.io.Serializable
import javax.inject.Inject

@AndroidEntryPoint
class GigRequirementsBottomsheet :
    HiltFragment<BottomsheetActiveRouteRequirementsDialogBinding>(BottomsheetActiveRouteRequirementsDialogBinding::inflate) {

    /**
     * Injected by Hilt and read only in collectRequirements, as the gig source when the
     * consolidation carries no gigs.
     */
    @Inject lateinit var preferenceStore: DriverPreferences

    companion object {
        /**
         * The four keys written here are the same ones onViewCreated reads, so renaming one on
         * either side loses that argument.
         */
        fun newInstance(
            stop: StopDetail?,
            route: DriverRoute?,
            requirementType: RequirementType,
            consolidation: Consolidation? = null
        ): GigRequirementsBottomsheet {
            val args = Bundle().apply {
                putSerializable("ActiveRouteRequirements.CurrentStop", stop)
                putSerializable("ActiveRouteRequirements.DriverRoute", route)
                putSerializable("ActiveRouteRequirements.RequirementType", requirementType)
                putSerializable("ActiveRouteRequirements.Consolidation", consolidation)
            }
            val fragment = GigRequirementsBottomsheet()
            fragment.arguments = args
            return fragment
        }

        /**
         * LONG_ROUTE, EARLY_PICKUP, XL_HUGE_DELIVERY and RETURN_REQUIRED come from route, stop or
         * consolidation checks. The other six are mapped from delivery certifications in
         * collectRequirements.
         */
        enum class Requirement {
            LONG_ROUTE,
            EARLY_PICKUP,
            JOB_SITE_CERT_REQUIRED,
            EXTRA_EQUIPPED,
            TRAILER_REQUIRED,
            HITCH_REQUIRED,
            ECO_FRIENDLY,
            THRESHOLD_DELIVERY,
            XL_HUGE_DELIVERY,
            RETURN_REQUIRED
        }

        /**
         * Picks the builder, the header and button texts, the certification set compared in
         * collectRequirements, and what the left button sends back.
         */
        enum class RequirementType {
            START_GIG, OFFER, DEBUG // DEBUG shows sample requirements
        }
    }

    private var currentStop: StopDetail? = null
    private var driverRoute: DriverRoute? = null
    /**
     * Set from consolidation.gigs in onViewCreated; when null, collectRequirements loads gig
     * details from preferenceStore instead.
     */
    private var gigs: List<Serializable>? = null
    private var consolidation: Consolidation? = null
    private var requirementType: RequirementType? = null

    private fun populateRequirements() {
        // Each branch yields a pair of lists, and START_GIG and OFFER also set the empty, title
        // and left button texts. DEBUG leaves those texts as the layout has them. A null type
        // makes the when give null, so the run block dismisses and returns before any list setup.
        val (validationRequirements, validationHelper) = when (requirementType) {
            RequirementType.START_GIG -> {
                val dataText = getString(R.string.gig_start_requirements)
                binding?.emptyText?.text = dataText
                binding?.titleText?.text = getString(R.string.app_requirements)
                binding?.leftButton?.text = getString(R.string.gig_start_by_cert_button)
                buildStartGigRequirements()
            }
            RequirementType.OFFER -> {
                val dataText = getString(R.string.gig_offer_requirements)
                binding?.emptyText?.text = dataText
                binding?.titleText?.text = getString(R.string.app_requirements)
                binding?.leftButton?.text = getString(R.string.app_offer_button)
                buildConsolidationRequirements()
            }
            RequirementType.DEBUG -> {
                buildOfferRequirements()
            }
            null -> null
        } ?: run {
            // Nothing to show without a requirement type
            dismiss()
            return
        }

        val manager = LinearLayoutManager(context)
        // helperData is cast to a list of HashMap. Every helper entry the builders add is a
        // HashMap, so the cast matches what the lists hold.
        val adapter = RequirementAdapter(
            requirements = validationRequirements,
            helperData = validationHelper as ArrayList<HashMap<*, *>>
        )

        @Suppress("DEPRECATION")
        val itemDecor =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        @Suppress("DEPRECATION")
        itemDecor.setDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.rectangle_requirement_divider
            )!!
        )

        // binding is nullable, so if there is no view binding the list is left unconfigured
        // without an error.
        binding?.recyclerView?.apply {
            layoutManager = manager
            this.adapter = adapter
            addItemDecoration(itemDecor)
        }
    }

    /**
     * The two lists stay index-aligned: each requirement added here adds exactly one helper map,
     * so position i in both lists describes the same row.
     */
    private fun buildStartGigRequirements(): Pair<ArrayList<Requirement>, ArrayList<Map<String, Any>>> {
        // STEP 01. We get the necessary variables
        val requirements: ArrayList<Requirement> = ArrayList()
        val helperTexts = ArrayList<Map<String, Any>>()

        // STEP 02. Check for long routes
        driverRoute?.run {
            // The helper map holds the route's delivery count, both formatted into textHelper and
            // raw under gigCount, plus the last arrival or the string "N/A" when it is null.
            if (isLongRoute()) {
                requirements.add(Requirement.LONG_ROUTE)
                val helper = HashMap<String, Any>().apply {
                    val gigCount = deliveries
                    val textHelper =
                        getString(R.string.app_requirements_gig_count_arrival, gigCount)
                    val estArrival = this@run.lastArrival ?: "N/A"
                    this["textHelper"] = textHelper
                    this["gigCount"] = gigCount
                    this["estArrival"] = estArrival
                }

                helperTexts.add(helper)
            }
        }

        // STEP 03. Check for early pickup and add as necessary
        if (hasEarlyPickup()) {
            requirements.add(Requirement.EARLY_PICKUP)
            // hasEarlyPickup returns true only when both values are non-null, so these assertions
            // are met here. The arrival time is worked out the same way it is there.
            val earliestPickupTime = currentStop?.getEarliestPickupTime()!!
            val arrivalLimit = currentStop?.gig?.getEarlyArrivalTimeLimit()!!
            val getArrivalTime = earliestPickupTime.minusMinutes(arrivalLimit)
            helperTexts.add(
                HashMap<String, Any>().apply {
                    this["textHelper"] = DateUtils2.formatTime(getArrivalTime)
                }
            )
        }

        // STEP 03. We add all the necessary gig requirements now
        // Even though we add only empty HashMaps to the GigRequirementsBottomSheet
        // we need to match the collectRequirements to the helper text array.
        collectRequirements().forEach { _ ->
            helperTexts.add(HashMap())
        }
        // collectRequirements is called a second time here. It reads the same fields as the call
        // above, so its length matches the empty maps just added.
        requirements.addAll(collectRequirements())

        // STEP 04. Return the output
        return Pair(requirements, helperTexts)
    }

    /**
     * Gathers the delivery certifications of all current gigs and keeps only those in the set
     * chosen by requirementType. It then turns each kept certification into a Requirement.
     */
    private fun collectRequirements(): ArrayList<Requirement> {
        val requirements = ArrayList<Requirement>()
        val currentGigPairing = ArrayList<DeliveryCertification?>()
        // gigs (from the consolidation) wins. Otherwise the gig details stored for the route's
        // gigIds are used, and an empty list is used when neither exists.
        val currentGigs: List<Serializable> = (gigs as ArrayList<Serializable>?)
            ?: (preferenceStore.getGigDetails(driverRoute?.gigIds ?: emptyList()) ?: ArrayList())
        // Only Gig and GigDetail entries contribute certifications; any other Serializable in the
        // list is skipped.
        currentGigs.forEach { gig ->
            when (gig) {
                is Gig -> {
                    currentGigPairing.addAll(gig.deliveryCertifications.toList())
                }
                is GigDetail -> {
                    currentGigPairing.addAll(gig.deliveryCertifications.toList())
                }
            }
        }

        // intersect keeps the order of currentGigPairing and drops duplicates. For example, gigs
        // certified [ECO_FRIENDLY, HITCH_REQUIRED, ECO_FRIENDLY] against a set holding both give
        // [ECO_FRIENDLY, HITCH_REQUIRED].
        val intersection = when (requirementType) {
            RequirementType.START_GIG -> {
                currentGigPairing intersect ValidationUtils.getCoreCertificationsList().toMutableSet()
            }
            RequirementType.OFFER -> {
                currentGigPairing intersect ValidationUtils.getGigTagCertificationsList().toMutableSet()
            }
            // For DEBUG and null, the gigs' own certifications are thrown away, so the result is
            // just the whole core certification set.
            RequirementType.DEBUG, null -> {
                currentGigPairing.clear()
                currentGigPairing union ValidationUtils.getCoreCertificationsList().toMutableSet()
            }
        }

        // Null certifications are dropped, and only the six listed are mapped; any other
        // certification adds no requirement.
        intersection.filterNotNull().forEach {
            when (it) {
                DeliveryCertification.EXTRA_EQUIPPED -> {
                    requirements.add(Requirement.EXTRA_EQUIPPED)
                }
                DeliveryCertification.THRESHOLD_DELIVERY -> {
                    requirements.add(Requirement.THRESHOLD_DELIVERY)
                }
                DeliveryCertification.TRAILER_REQUIRED -> {
                    requirements.add(Requirement.TRAILER_REQUIRED)
                }
                DeliveryCertification.HITCH_REQUIRED -> {
                    requirements.add(Requirement.HITCH_REQUIRED)
                }
                DeliveryCertification.JOB_SITE_CERT_REQUIRED -> {
                    requirements.add(Requirement.JOB_SITE_CERT_REQUIRED)
                }
                DeliveryCertification.ECO_FRIENDLY -> {
                    requirements.add(Requirement.ECO_FRIENDLY)
                }
                else -> {
                }
            }
        }

        return requirements
    }

    /**
     * The right button only dismisses. The left button first reports to the target fragment for
     * START_GIG and OFFER, then dismisses in every case.
     */
    private fun bindActions() {
        with(ViewUtils) {
            setDebouncedClick(binding?.rightButton) {
                dismiss()
            }

            setDebouncedClick(binding?.leftButton) {
                when (requirementType) {
                    RequirementType.START_GIG -> {
                        // START_GIG sends request code 1002 with RESULT_OK and no data. OFFER
                        // below uses 1008 and adds the consolidation.
                        targetFragment?.onActivityResult(
                            1002,
                            Activity.RESULT_OK,
                            null
                        )
                    }
                    RequirementType.OFFER -> {
                        // Passes the consolidation back to the target fragment
                        targetFragment?.onActivityResult(
                            1008,
                            Activity.RESULT_OK,
                            Intent().apply {
                                // The extra uses the same key as the Bundle argument, so the
                                // receiver can read it with that key.
                                putExtra("ActiveRouteRequirements.Consolidation", consolidation)
                            }
                        )
                    }
                    RequirementType.DEBUG, null -> {
                        dismiss()
                    }
                }
                // Runs after every branch, so the sheet closes whichever type was shown.
                dismiss()
            }
        }
    }

    /**
     * Returns true when the latest allowed arrival, the earliest pickup minus the limit in
     * minutes, is not yet past. For example, pickup 09:00 with limit 30 gives 08:30, which is true
     * at 08:00 and false at 08:45.
     */
    private fun hasEarlyPickup(): Boolean {
        val earlyPickupLimit = currentStop?.gig?.getEarlyArrivalTimeLimit() ?: return false
        val earliestPickupTime = currentStop?.getEarliestPickupTime() ?: return false
        // -1 means there is no early arrival limit
        if (earlyPickupLimit == -1) {
            return false
        }
        // does the arrival time alone qualify as being an early pickup
        val arrivalTime = earliestPickupTime
            .minusMinutes(earlyPickupLimit)
        // isBeforeNow is false for a time at or after now, so such an arrival counts as early
        // pickup.
        return arrivalTime?.isBeforeNow != true // defaults to true if null
    }

    /**
     * Used for DEBUG: it adds one entry of each of the four check-based kinds with fixed values,
     * then the certification requirements. Each kind gets a helper map so the lists stay aligned.
     */
    private fun buildOfferRequirements(): Pair<ArrayList<Requirement>, ArrayList<Map<String, Any>>> {
        val requirements: ArrayList<Requirement> = ArrayList()
        val helperTexts = ArrayList<Map<String, Any>>()

        // Test long route
        requirements.add(Requirement.LONG_ROUTE)
        HashMap<String, Any>().apply {
            val gigCount = 20
            val textHelper =
                getString(R.string.app_requirements_gig_count_arrival, gigCount)
            // Uses a fixed count of 20 and falls back to the current time when the route has no
            // last arrival.
            val estArrival = driverRoute?.lastArrival ?: DateTime.now()
            this["textHelper"] = textHelper
            this["gigCount"] = gigCount
            this["estArrival"] = estArrival
        }.let { helperTexts.add(it) }

        // Test early pickup
        requirements.add(Requirement.EARLY_PICKUP)
        // Starts from the earliest pickup, or now when there is none, and goes one minute back for
        // the displayed time.
        val arrivalTime = (currentStop?.getEarliestPickupTime() ?: DateTime.now()).minusMinutes(1)
        helperTexts.add(
            HashMap<String, Any>().apply {
                this["textHelper"] = DateUtils2.formatTime(arrivalTime)
            }
        )

        // Test XL load requirement
        requirements.add(Requirement.XL_HUGE_DELIVERY)
        helperTexts.add(
            HashMap<String, Any>().apply {
                // Fixed label text; the consolidation is added only when one was passed in.
                this["textHelper"] = "XXXXL"
                consolidation?.let { this["consolidation"] = it }
            }
        )

        // Test return requirement
        requirements.add(Requirement.RETURN_REQUIRED)
        helperTexts.add(
            HashMap<String, Any>().apply {
                consolidation?.let { this["consolidation"] = it }
            }
        )

        // All gig requirements go last
        val gigRequirements = collectRequirements()
        // Each certification requirement gets an empty helper map, keeping the helper list as long
        // as the requirement list.
        gigRequirements.forEach { _ ->
            helperTexts.add(HashMap())
        }
        requirements.addAll(gigRequirements)

        return Pair(requirements, helperTexts)
    }

    /**
     * Used for OFFER: it checks the consolidation for an XL load and a return stop, then appends
     * the certification requirements.
     */
    private fun buildConsolidationRequirements(): Pair<ArrayList<Requirement>, ArrayList<Map<String, Any>>> {
        // STEP 01. We get the necessary variables
        val requirements: ArrayList<Requirement> = ArrayList()
        val helperTexts = ArrayList<Map<String, Any>>()
        val bundle = consolidation

        // STEP 02. Check for extra large load and add as necessary
        val xlLoadText = ValidationUtils.getVehicleSizeLabel(consolidation)
        // XL needs a non-blank size label and a consolidation with no trailer-required gig. With a
        // null consolidation the comparison with false fails, so XL is skipped.
        if (xlLoadText.isNotBlank() && bundle?.hasTrailerRequiredGig() == false) {
            requirements.add(Requirement.XL_HUGE_DELIVERY)
            val helperText = ValidationUtils.getVehicleSizeLabel(consolidation)
            helperTexts.add(
                HashMap<String, Any>().apply {
                    this["textHelper"] = helperText
                    this["consolidation"] = bundle
                }
            )
        }

        // STEP 03. Check for return and add as necessary
        if (bundle?.hasReturnStop() == true) {
            // The helper map carries only the consolidation and no textHelper.
            requirements.add(Requirement.RETURN_REQUIRED)
            helperTexts.add(
                HashMap<String, Any>().apply {
                    this["consolidation"] = bundle
                }
            )
        }

        // STEP 04. We add all the necessary gig requirements now, each with an empty helper map
        collectRequirements().forEach { _ -> helperTexts.add(HashMap()) }
        // Same double call as in buildStartGigRequirements; both calls read unchanged fields, so
        // the counts agree.
        requirements.addAll(collectRequirements())

        // STEP 05. Return the output
        return Pair(requirements, helperTexts)
    }

    /**
     * The list must be populated before the buttons are bound, because populateRequirements may
     * dismiss the sheet when there is no type.
     */
    @Suppress("DEPRECATION")
    fun setupView() {
        populateRequirements()
        bindActions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads back the arguments stored by newInstance under the same keys.
        currentStop = arguments?.getSerializable("ActiveRouteRequirements.CurrentStop") as StopDetail?
        driverRoute = arguments?.getSerializable("ActiveRouteRequirements.DriverRoute") as DriverRoute?
        requirementType = arguments?.getSerializable("ActiveRouteRequirements.RequirementType") as RequirementType
        consolidation = arguments?.getSerializable("ActiveRouteRequirements.Consolidation") as Consolidation?
        gigs = consolidation?.gigs
        // gigs is taken from the consolidation before setupView, so collectRequirements sees it on
        // the first build.
        setupView()
    }
}
