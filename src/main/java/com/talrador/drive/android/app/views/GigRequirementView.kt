/*
 * A ConstraintLayout that shows one gig requirement as an icon-and-label row and opens a matching
 * bottom sheet when the row is tapped. showRequirement picks one private apply or set method from
 * the Requirement value. That method fills the shared icon, iconColor, text and fragment fields,
 * some of them from entries in the helperData map. setViews then copies those fields into the
 * inflated binding and wires the click. The binding is inflated and attached in init, so the row
 * stays empty until showRequirement has run. The fragment manager is resolved from the hosting
 * activity only on first use.
 */
package com.talrador.drive.android.app.views

import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.utils.ViewUtils
import androidx.appcompat.content.res.AppCompatResources
import app.binding.ImageTextBinding
import layout.GigRequirementsBottomsheet
import org.joda.time.DateTime

class GigRequirementView(
    context: Context,
    attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {
    var icon: Drawable? = null
    /**
     * Only the early-pickup, long-route and return-required paths assign a tint; the other paths
     * leave whatever value was already here, which is null unless an earlier call set it.
     */
    var iconColor: ColorStateList? = null
    var text: String
    /**
     * The sheet to show on tap; it is built once per showRequirement call and the same instance is
     * reused on every tap.
     */
    var fragment: BottomSheetDialogFragment? = null
    lateinit var binding: ImageTextBinding
    /**
     * Evaluated on the first tap; the !! throws if no AppCompatActivity is found in the context
     * chain.
     */
    private val fragmentManager: FragmentManager by lazy {
        context.findAppCompatActivity()?.supportFragmentManager!!
    }

    init {
        // text has no initializer at its declaration, so it must be assigned here before anything
        // reads it.
        text = ""
        initBinding()
    }

    // Walks up the ContextWrapper chain to the hosting activity.
    private fun Context?.findAppCompatActivity(): AppCompatActivity? {
        // The extension recurses through baseContext. For example, a ContextThemeWrapper around an
        // activity yields that activity, and a plain non-wrapper context yields null.
        if (this == null) return null
        if (this is AppCompatActivity) return this
        if (this is ContextWrapper) {
            return baseContext.findAppCompatActivity()
        }
        return null
    }

    private fun initBinding() {
        // The binding is inflated with attachToParent set to false and added explicitly by
        // addView, so its root becomes a single child of this layout.
        binding = ImageTextBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * This method and the other five apply methods share one pattern: set a fixed drawable and
     * string, then build a CertificationDetailFragment with hasCert false and isRequirement true.
     * None of them touch iconColor.
     */
    private fun applyJobSiteCertRequired() {
        icon = AppCompatResources.getDrawable(context, R.drawable.ic_certification_job_site_badge)
        text = context.getString(R.string.certification_job_site)
        fragment = CertificationDetailFragment.newInstance(
            type = DeliveryCertification.JOB_SITE_CERT_REQUIRED,
            hasCert = false,
            isRequirement = true
        )
    }

    private fun applyExtraEquipped() {
        icon = AppCompatResources.getDrawable(context, R.drawable.ic_certification_extra_equipment_badge)
        text = context.getString(R.string.certification_extra_equipments)
        fragment = CertificationDetailFragment.newInstance(
            type = DeliveryCertification.EXTRA_EQUIPPED,
            hasCert = false,
            isRequirement = true
        )
    }


    private fun applyTrailerRequired() {
        icon = AppCompatResources.getDrawable(context, R.drawable.ic_gigs_capacity_for_large_items)
        text = context.getString(R.string.certification_trailer_required)
        fragment = CertificationDetailFragment.newInstance(
            type = DeliveryCertification.TRAILER_REQUIRED,
            hasCert = false,
            isRequirement = true
        )
    }

    private fun applyHitchRequired() {
        icon = AppCompatResources.getDrawable(context, R.drawable.ic_gigs_capacity_for_large_items)
        text = context.getString(R.string.certification_hitch_required)
        fragment = CertificationDetailFragment.newInstance(
            type = DeliveryCertification.HITCH_REQUIRED,
            hasCert = false,
            isRequirement = true
        )
    }

    private fun applyEcoFriendly() {
        icon = AppCompatResources.getDrawable(context, R.drawable.ic_environmentally_friendly)
        text = context.getString(R.string.certification_environment_friendly)
        fragment = CertificationDetailFragment.newInstance(
            type = DeliveryCertification.ECO_FRIENDLY,
            hasCert = false,
            isRequirement = true
        )
    }

    private fun applyThresholdDelivery() {
        icon = AppCompatResources.getDrawable(context, R.drawable.ic_certification_threshold_delivery)
        text = context.getString(R.string.certification_threshold_delivery)
        fragment = CertificationDetailFragment.newInstance(
            type = DeliveryCertification.THRESHOLD_DELIVERY,
            hasCert = false,
            isRequirement = true
        )
    }

    private fun setXLHugeDelivery(helperData: HashMap<String, Any>) {
        // The cast throws if "textHelper" is absent or not a String. The cast to Consolidation?
        // lets "consolidation" be missing, in which case it is null.
        val textHelper = helperData["textHelper"] as String
        val consolidation =
            helperData["consolidation"] as Consolidation?

        icon = AppCompatResources.getDrawable(context, R.drawable.ic_large_job_site_alert)
        text = context.getString(R.string.xl_vehicle_required)
        fragment = LargeVehicleWarningFragment.newInstance(
            vehicleSize = textHelper,
            consolidation = consolidation,
            isRequirement = true
        )
    }

    private fun setEarlyPickup(helperData: HashMap<String, Any>) {
        // The pickup time string is passed unparsed to the warning sheet.
        val textHelper = helperData["textHelper"] as String

        icon = AppCompatResources.getDrawable(context, R.drawable.ic_confirmation_late_badge)
        iconColor = context.getColorStateList(R.color.amberOrange)
        text = context.getString(R.string.early_arrival_warning_title)

        fragment = EarlyArrivalWarningFragment.newInstance(
            pickupTime = textHelper,
            multiRequirement = true
        )
    }

    private fun setLongRoute(helperData: HashMap<String, Any>) {
        val tripDuration = helperData["textHelper"] as String
        // "gigCount" must be present as an Int, while "estArrival" may be absent and becomes null.
        val gigCount = helperData["gigCount"] as Int
        val estArrivalTime = helperData["estArrival"] as DateTime?

        icon = AppCompatResources.getDrawable(context, R.drawable.ic_long_route)
        iconColor = context.getColorStateList(R.color.amberOrange)
        // The trip duration is formatted into the title string, so the label text varies with
        // helperData.
        text = context.getString(R.string.long_route_tag_title, tripDuration)

        fragment = LongRouteConfirmationFragment.newInstance(
            gigs = gigCount,
            estArrival = estArrivalTime,
            multiRequirement = true
        )
    }

    private fun setReturnRequiredDelivery(helperData: HashMap<String, Any>) {
        // Read as nullable, so this path works with an empty map.
        val consolidation = helperData["consolidation"] as Consolidation?
        icon = AppCompatResources.getDrawable(context, R.drawable.ic_return_tag)
        iconColor = context.getColorStateList(R.color.blueLightAction)
        text = context.getString(R.string.return_required_title)

        fragment = ReturnRequiredFragment.newInstance(
            consolidation = consolidation,
            isRequirement = true
        )
    }

    private fun setViews(requirement: GigRequirementsBottomsheet.Companion.Requirement) {
        binding.apply {
            this.icon.background = this@GigRequirementView.icon
            this.icon.backgroundTintList = iconColor
            label.text = text

            // Taps go through ViewUtils.setDebouncedClick. The sheet is shown with
            // requirement.name as its fragment tag, and nothing happens if fragment is null.
            ViewUtils.setDebouncedClick(container) {
                fragment?.show(fragmentManager, requirement.name)
            }
        }
    }

    fun showRequirement(
        requirement: GigRequirementsBottomsheet.Companion.Requirement,
        helperData: HashMap<String, Any>
    ) {
        // Long-route and early-pickup entries cannot be shown without helper data.
        if ((requirement == GigRequirementsBottomsheet.Companion.Requirement.LONG_ROUTE ||
                    requirement == GigRequirementsBottomsheet.Companion.Requirement.EARLY_PICKUP) &&
            helperData.isEmpty()) {
            // Returning here leaves the fields and views as they were, and attaches no click
            // handler on this call. Only these two requirements are guarded against an empty map.
            return
        }
        when (requirement) {
            GigRequirementsBottomsheet.Companion.Requirement.LONG_ROUTE -> setLongRoute(helperData)
            GigRequirementsBottomsheet.Companion.Requirement.XL_HUGE_DELIVERY -> setXLHugeDelivery(helperData)
            GigRequirementsBottomsheet.Companion.Requirement.JOB_SITE_CERT_REQUIRED -> applyJobSiteCertRequired()
            GigRequirementsBottomsheet.Companion.Requirement.EXTRA_EQUIPPED -> applyExtraEquipped()
            GigRequirementsBottomsheet.Companion.Requirement.EARLY_PICKUP -> setEarlyPickup(helperData)
            GigRequirementsBottomsheet.Companion.Requirement.HITCH_REQUIRED -> applyHitchRequired()
            GigRequirementsBottomsheet.Companion.Requirement.TRAILER_REQUIRED -> applyTrailerRequired()
            GigRequirementsBottomsheet.Companion.Requirement.ECO_FRIENDLY -> applyEcoFriendly()
            GigRequirementsBottomsheet.Companion.Requirement.THRESHOLD_DELIVERY -> applyThresholdDelivery()
            GigRequirementsBottomsheet.Companion.Requirement.RETURN_REQUIRED -> setReturnRequiredDelivery(helperData)
        }

        // Runs after the when so that the binding reads the fields the chosen method just filled.
        setViews(requirement)
    }

    companion object
}
