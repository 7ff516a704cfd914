/*
 * Renders one route stop as a card, filling it from a DriverRoute.Stop and its StopDetail.
 * bindStop sets the header texts and visibility. It then appends banner views to detailsLayout:
 * first one banner per required batch-scan code, but only at pickup stops with inbound gigs, then
 * one banner per gig. The batch-scan count is passed on as an index offset, so the alternating
 * banner backgrounds run on without a break across both groups. Tapping a banner opens a dialog
 * through the supplied FragmentManager. setState and setTimeline only restyle views that are
 * already bound.
 */
package com.talrador.drive.android.app.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.local.LocalStore
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.DriverRoute
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.utils.DateUtils2
import com.talrador.drive.android.app.utils.ViewUtils
import app.binding.RelativeCardBinding

/**
 * The binding is inflated and attached during construction, so every public method can use it as
 * soon as the view exists.
 */
@SuppressLint("ViewConstructor")
class StopOverviewCardView constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    /**
     * Assigned once in init through inflateBinding and never replaced afterwards.
     */
    lateinit var binding: RelativeCardBinding

    /**
     * setState restyles the card for ACTIVE, ENABLED and DISABLED; FINISHED changes nothing.
     */
    enum class State {
        ACTIVE, ENABLED, DISABLED, FINISHED
    }

    init {
        inflateBinding()
    }

    /**
     * Banner title for a gig. After ARRIVED_AT_PICKUP at a non-pickup stop, with truncation
     * enabled, the label keeps only the last four characters of the trimmed referenceId (or of
     * title when that is null). For example, " AB-98765 " gives "<arrive_at_destination> 8765". A
     * shorter value is used whole. Every other case gives refId, or title when refId is null.
     */
    private fun displayLabel(gigDetail: GigDetail, preferenceStore: LocalStore, stopDetail: StopDetail): String {
        return if (gigDetail.hasEvent(EventType.ARRIVED_AT_PICKUP)  && !stopDetail.isPickup) {
            if (preferenceStore.shouldEnableOrderTruncationAtDelivery) {
                val trimmedLabel = (gigDetail.referenceId?.trim()?.toString() ?: gigDetail.title).takeLast(4)
                resources.getString(R.string.arrive_at_destination) + " " + trimmedLabel
            } else {
                gigDetail.refId ?: gigDetail.title
            }
        } else {
            gigDetail.refId ?: gigDetail.title
        }
    }

    /**
     * Same rule as displayLabel except in the final branch: when the gig has not arrived or the
     * stop is a pickup, this returns title alone and ignores refId.
     */
    private fun displayTitle(gigDetail: GigDetail, preferenceStore: LocalStore, stopDetail: StopDetail): String {
        return if (gigDetail.hasEvent(EventType.ARRIVED_AT_PICKUP)  && !stopDetail.isPickup) {
            if (preferenceStore.shouldEnableOrderTruncationAtDelivery) {
                val trimmedTitle = (gigDetail.referenceId?.trim()?.toString() ?: gigDetail.title).takeLast(4)
                resources.getString(R.string.arrive_at_destination) + " " + trimmedTitle
            } else {
                gigDetail.refId ?: gigDetail.title
            }
        } else {
            gigDetail.title
        }
    }

    /**
     * The layout is inflated without attaching and then added explicitly, so its root becomes this
     * RelativeLayout's only child.
     */
    private fun inflateBinding() {
        binding = RelativeCardBinding.inflate(
            LayoutInflater.from(context), this, false
        )
        addView(binding.root)
    }

    /**
     * This is read from the current configuration on each access; only UI_MODE_NIGHT_YES yields
     * true.
     */
    private val isDarkMode: Boolean
        get() {
            val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return when (currentNightMode) {
                Configuration.UI_MODE_NIGHT_NO -> false // Night mode is not active
                Configuration.UI_MODE_NIGHT_YES -> true // Night mode is active
                Configuration.UI_MODE_NIGHT_UNDEFINED -> false
                else -> false
            }
        }

    /**
     * index is the banner's position across batch-scan cards and gig cards together. Positions
     * where index + 1 is even, such as 1 and 3, get the default background.
     */
    private fun addGigCard(
        gig: GigDetail,
        index: Int,
        consolidations: List<Consolidation>?,
        driverRoute: DriverRoute?,
        stopDetail: StopDetail, preferenceStore: LocalStore, fragmentManager: FragmentManager
    ) {
        // The safe-call chain yields null when the route, its map or the key check is missing, and
        // == true treats that as "do not skip". The gig is skipped only when its batch code is a
        // key in batchScans and the stop is a pickup.
        if (driverRoute?.batchScans?.containsKey(gig.requiredBatchScan)?.and(stopDetail.isPickup) == true) {
            return
        }

        val statusBanner = StatusBannerView(context)
        // displayLabel repeats this event check, so a gig that has not arrived always shows its
        // plain title here.
        if (gig.hasEvent(EventType.ARRIVED_AT_PICKUP)) {
            statusBanner.setTitle(displayLabel(gig, preferenceStore, stopDetail))
        } else {
            statusBanner.setTitle(gig.title)
        }

        // Label codes appear for non-pickup gigs, or once a pickup gig has arrived. The first
        // consolidation whose id matches the gig's consolidationId is used. A null list, no match
        // or a null code leaves the label unset.
        if (!gig.isPickup() || gig.hasEvent(EventType.ARRIVED_AT_PICKUP)) {
            val consolidation = consolidations?.firstOrNull { it.id == gig.consolidationId }
            consolidation?.gigLabelCode(gig.id)?.let { statusBanner.setLabelInformation(it) }
        }

        // apply background
        if ((index + 1) % 2 == 0) statusBanner.applyDefaultBackground()
        // Each banner captures its own gig, so a tap shows that gig's details.
        statusBanner.setOnClickListener { v -> showGigDetails(gig, fragmentManager, v) }

        // The batch-scan message appears only for a non-null, non-empty code, and its title comes
        // from displayTitle, not displayLabel.
        gig.requiredBatchScan?.let {
            if (it.isNotEmpty()) {
                val title = displayTitle(gig, preferenceStore, stopDetail)
                statusBanner.showMessage(gig.requiredBatchScan, title)
            }
        }
        // Appended after any batch-scan cards that bindStop has already added.
        binding.detailsLayout.addView(statusBanner)
    }

    /**
     * The dialog is titled with refId, or title when refId is null.
     */
    private fun showGigDetails(gig: GigDetail, fragmentManager: FragmentManager, view: View) {
        val gigDetailDialog = GigDetailDialog.newInstance(
            gig.refId ?: gig.title, gig, "GigDetailDialog.Right"
        )
        gigDetailDialog.show(fragmentManager, "GigDetailDialog")
    }

    // Returns the number of batch-scan cards added
    private fun addBatchScanCards(
        driverRoute: DriverRoute?, fragmentManager: FragmentManager, gigDetails: List<GigDetail>
    ): Int {
        // With no route, no cards are added and the gig-card offset stays 0.
        if (driverRoute == null) return 0

        // Duplicates are kept, so two gigs that share a code produce two cards.
        val requiredBatchScans = gigDetails.filter { !it.requiredBatchScan.isNullOrEmpty() }
            .map { it.requiredBatchScan }.filterNotNull()
        // index is incremented before the striping check. With three codes it takes the values 1,
        // 2 and 3, so only the second card is striped and 3 is returned. The first gig card then
        // gets 0 + 3, and (3 + 1) % 2 == 0 stripes it, which continues the pattern.
        var index = 0
        requiredBatchScans.forEach { batchScan ->
            if (batchScan != null) {
                val statusBanner = StatusBannerView(context)
                // The banner's content comes from setBagMailInnovations, not from a title.
                statusBanner.setTitle("")
                statusBanner.setBagMailInnovations(batchScan)

                index++
                // apply background
                if (index % 2 == 0) statusBanner.applyDefaultBackground()

                statusBanner.setOnClickListener { v -> showMailInnovations(batchScan, fragmentManager, v) }
                binding.detailsLayout.addView(statusBanner)
            }
        }

        return index
    }

    /**
     * This uses the same fragment tag as the gig detail dialog.
     */
    private fun showMailInnovations(batchCode: String, fragmentManager: FragmentManager, view: View) {
        val mailInnovationsDialog = MailInnovationsDialog.newInstance(batchCode)
        mailInnovationsDialog.show(fragmentManager, "GigDetailDialog")
    }

    @SuppressLint("SetTextI18n")
    fun bindStop(
        stop: DriverRoute.Stop,
        stopDetail: StopDetail,
        hideDivider: Boolean,
        hiddenEta: Boolean,
        etaExpectation: String,
        consolidations: List<Consolidation>?,
        driverRoute: DriverRoute?,
        preferenceStore: LocalStore,
        fragmentManager: FragmentManager
    ) {
        // INVISIBLE keeps the space of the hidden image, so the text stays aligned whichever image
        // shows.
        binding.avatarImage.visibility = if (stop.isPickup) View.VISIBLE else View.INVISIBLE
        binding.iconImage.visibility = if (!stop.isPickup) View.VISIBLE else View.INVISIBLE
        // Finished stops collapse both card and content with GONE.
        binding.cardView.visibility = if (!stop.isStopFinished(stopDetail.gigDetails)) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (!stop.isStopFinished(stopDetail.gigDetails)) View.VISIBLE else View.GONE
        binding.footerDivider.visibility = if (hideDivider) View.INVISIBLE else View.VISIBLE
        // The first stop has no stop above it, so its bottom divider is hidden.
        binding.dividerBottom.visibility = if (stopDetail.index == 0) View.INVISIBLE else View.VISIBLE

        // Return is checked before pickup, so a return stop shows the return status even when
        // isPickup is true.
        val statusText = when {
            stopDetail.isReturn() -> R.string.trip_status_return
            stopDetail.isPickup -> R.string.trip_status_pickup
            else -> R.string.trip_status_dropoff
        }

        binding.statusText.text = context.getString(statusText)
        val targetTimeDateTime = stopDetail.earliestPickupTime
        val stopIsPickup = stop.isPickup
        val hasInbound = stopDetail.gigDetails.any { !it.requiredBatchScan.isNullOrEmpty() }
        val stopETA = stop.estimatedArrivalTime
        // The "not before" text appears only when this is a pickup stop, both times are present
        // and the ETA is before the target time. hiddenEta blanks only the other branch, so this text shows even when the
        // ETA is hidden.
        if (!stopIsPickup || targetTimeDateTime == null || stopETA == null || !stopETA.isBefore(targetTimeDateTime)) {
            // A non-empty etaExpectation replaces the formatted ETA, but hiddenEta still blanks
            // whichever text was chosen.
            val tempTimeText =
                if (etaExpectation.isEmpty()) DateUtils2.formatTime12(stop.estimatedArrivalTime) else etaExpectation
            binding.dateText.text = if (hiddenEta) "" else tempTimeText
        } else {
            binding.dateText.text =
                context.getString(R.string.trip_status_pickup_not_before, DateUtils2.formatTime12(targetTimeDateTime))
        }

        binding.nameText.text = stopDetail.title
        // For delivery or return stops, the name shows only after the first accepted gig has
        // ARRIVED_AT_PICKUP. With no accepted gig the method returns here, so the address, the
        // count and all banners are left unbound.
        if (!stopDetail.isPickup || stopDetail.isReturn()) {
            val gig = stopDetail.firstAcceptedGig ?: return
            binding.nameText.visibility = if (gig.hasEvent(EventType.ARRIVED_AT_PICKUP)) View.VISIBLE else View.GONE
        }

        // Before PICKUP_CONFIRMED, a delivery stop drops everything up to the first space: "12
        // Main St" becomes "Main St". A line with no space is shown whole.
        binding.titleText.text = if (stop.isPickup) {
            stopDetail.address?.activeAddressLine1
        } else if (stopDetail.gig.hasEvent(EventType.PICKUP_CONFIRMED)) {
            stopDetail.address?.activeAddressLine1
        } else {
            stopDetail.address?.activeAddressLine1?.substringAfter(" ")
        }

        binding.subtitleText.text = stopDetail.address?.activeAddressLine2

        // The gig count both selects the plural form and fills its number.
        binding.amountText.text =
            context.resources.getQuantityString(R.plurals.driver_dashboard_plural, stopDetail.gigDetails.size,
                stopDetail.gigDetails.size
            )

        // Batch-scan cards are added only at pickup stops that have at least one gig with a
        // non-empty batch code. Their count becomes the starting index for gig cards.
        val index = if (!stopDetail.isPickup || !hasInbound) {
            0
        } else {
           addBatchScanCards(
                driverRoute, fragmentManager, stopDetail.gigDetails
            )
       }

        // Gig banners follow gigDetails order. Gigs skipped inside addGigCard still take up an
        // index.
        stopDetail.gigDetails.forEachIndexed { i, gigDetail ->
            addGigCard(gigDetail, i + index, consolidations, driverRoute, stopDetail, preferenceStore, fragmentManager)
        }
    }

    /**
     * ACTIVE raises the card and enlarges the icon to 32dp with 6dp padding. ENABLED and DISABLED
     * flatten it to 22dp with 4dp padding, and in dark mode they add a 1dp stroke.
     */
    fun setState(state: State) {
        when (state) {
            State.ACTIVE -> {
                binding.let {
                    it.cardView.cardElevation = 4f
                    it.cardView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.primary_grey_light)
                    it.statusText.setTextColor(ContextCompat.getColor(context, R.color.primary_cornflower))
                    it.statusText.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_cornflower_light_20))

                    // The same params object is changed and then set back on the view, so the new
                    // size takes effect.
                    val params = it.iconImage.layoutParams
                    params.width = ViewUtils.dpToPx(context, 32f)
                    params.height = ViewUtils.dpToPx(context, 32f)
                    it.iconImage.backgroundTintList =
                        ContextCompat.getColorStateList(it.iconImage.context, R.color.primary_cornflower_light_20)
                    it.iconImage.setColorFilter(
                        ContextCompat.getColor(it.iconImage.context, R.color.primary_cornflower),
                        PorterDuff.Mode.SRC_IN
                    )
                    it.iconImage.layoutParams = params

                    val padding = ViewUtils.dpToPx(it.iconImage.context, 6f)
                    it.iconImage.setPadding(padding, padding, padding, padding)
                    it.dateText.setTextColor(ContextCompat.getColor(context, R.color.primary_grey))
                }
            }

            State.ENABLED -> {
                binding.let {
                    it.cardView.cardElevation = 0f
                    if (isDarkMode) {
                        it.cardView.strokeWidth = ViewUtils.dpToPx(context, 1f)
                        it.cardView.strokeColor = ContextCompat.getColor(context, R.color.stop_card_stroke)
                    }
                    it.cardView.backgroundTintList = ContextCompat.getColorStateList(context, R.color.primary_white)
                    it.statusText.setTextColor(ContextCompat.getColor(context, R.color.primary_blue))
                    it.statusText.backgroundTintList =
                        ContextCompat.getColorStateList(context, R.color.primary_grey_light_40)

                    val params = it.iconImage.layoutParams
                    params.width = ViewUtils.dpToPx(context, 22f)
                    params.height = ViewUtils.dpToPx(context, 22f)
                    it.iconImage.backgroundTintList =
                        ContextCompat.getColorStateList(it.iconImage.context, R.color.primary_cornflower)
                    it.iconImage.setColorFilter(
                        ContextCompat.getColor(it.iconImage.context, R.color.primary_blue_40),
                        PorterDuff.Mode.SRC_IN
                    )
                    it.iconImage.layoutParams = params

                    val padding = ViewUtils.dpToPx(it.iconImage.context, 4f)
                    it.iconImage.setPadding(padding, padding, padding, padding)
                    it.dateText.setTextColor(ContextCompat.getColor(context, R.color.primary_grey_40))
                }
            }

            State.DISABLED -> {
                binding.let {
                    it.cardView.cardElevation = 0f
                    if (isDarkMode) {
                        it.cardView.strokeWidth = ViewUtils.dpToPx(context, 1f)
                        it.cardView.strokeColor = ContextCompat.getColor(context, R.color.stop_card_stroke)
                    }
                    it.cardView.backgroundTintList = ContextCompat.getColorStateList(
                        context, R.color.primary_white
                    )
                    it.statusText.setTextColor(ContextCompat.getColor(context, R.color.primary_grey_dark_20))
                    it.statusText.backgroundTintList =
                        ContextCompat.getColorStateList(context, R.color.primary_grey_light_20)

                    val params = it.iconImage.layoutParams
                    params.width = ViewUtils.dpToPx(context, 22f)
                    params.height = ViewUtils.dpToPx(context, 22f)
                    it.iconImage.backgroundTintList =
                        ContextCompat.getColorStateList(it.iconImage.context, R.color.stop_icon_disabled_background)
                    it.iconImage.setColorFilter(
                        ContextCompat.getColor(it.iconImage.context, R.color.primary_grey_20),
                        PorterDuff.Mode.SRC_IN
                    )
                    it.iconImage.layoutParams = params

                    val padding = ViewUtils.dpToPx(it.iconImage.context, 4f)
                    it.iconImage.setPadding(padding, padding, padding, padding)
                    it.dateText.setTextColor(ContextCompat.getColor(context, R.color.stop_date_disabled_text))
                }
            }

            // The previous styling is left as it was.
            State.FINISHED -> {}
        }
    }

    /**
     * Both dividers always share one tint, lighter cornflower when active.
     */
    fun setTimeline(active: Boolean) {
        @ColorRes val color = if (active) R.color.primary_cornflower_light_40 else R.color.primary_blue_40
        binding.footerDivider.backgroundTintList = ContextCompat.getColorStateList(context, color)
        binding.dividerBottom.backgroundTintList = ContextCompat.getColorStateList(context, color)
    }
}
