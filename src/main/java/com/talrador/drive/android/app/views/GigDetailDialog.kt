/*
 * Shows a dialog with the full detail of one gig that is passed in through its arguments: sender,
 * title, support id, description, size, pickup notes and info, batch-scan bag view, photos and an
 * item table. newInstance packs the title, the serialized GigDetail and a style string into the
 * arguments bundle. getTheme reads the style, and onViewCreated reads the other two. onViewCreated
 * builds the Markwon renderer, sets up the toolbar and logs a screen view before calling
 * bindGigDetails, which fans out to the other bind helpers. Many fields appear only once the gig
 * has certain events, such as en route to or arrived at pickup. Assigned consolidations from
 * DriverPreferences supply the stop label and estimated dimensions.
 */
package com.talrador.drive.android.app.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.analytics.events.PerformGigAnalytics
import api.TalradorApi
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.local.DriverPreferences
import com.talrador.drive.android.app.data.model.Consolidation
import com.talrador.drive.android.app.data.model.EventType
import com.talrador.drive.android.app.data.model.GigDetail
import com.talrador.drive.android.app.data.model.GigItem
import app.binding.BagMailDetailBinding
import com.talrador.drive.android.app.utils.LowPowerModeManager
import com.talrador.drive.android.app.utils.ViewUtils
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import javax.inject.Inject
import jp.wasabeef.picasso.transformations.RoundedCornersTransformation

/**
 * Every view access goes through the nullable contentBinding with safe calls, so a binding call
 * does nothing when the binding is null.
 */
@AndroidEntryPoint
class GigDetailDialog : GigDetailDialogHiltBase<BagMailDetailBinding>(BagMailDetailBinding::inflate) {

    @Inject
    lateinit var webService: TalradorApi
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var preferenceStore: DriverPreferences

    @Inject
    lateinit var lowPowerModeManager: LowPowerModeManager

    /**
     * Created in onViewCreated and used there only to log the order-info screen view.
     */
    lateinit var performGigEvents: PerformGigAnalytics
    /**
     * Built in onViewCreated before bindGigDetails runs, because both markdown labels are rendered
     * through it; reading it earlier throws.
     */
    lateinit var markwon: Markwon

    /**
     * Only the exact style string "GigDetailDialog.Right" selects the docked theme; any other
     * value, including a missing argument, gives the full-screen variant.
     */
    override fun getTheme(): Int =
        if (arguments?.getString("GigDetailDialog.Style") == "GigDetailDialog.Right") {
            R.style.DetailsDialog_Right
        } else {
            R.style.DetailsDialog_Right_FullScreen
        }

    /**
     * Acts only when the gig requires a batch scan. It then hides the size line that
     * bindGigDetails filled and reuses labelFour for the delivery barcode. It runs after the
     * pickup-info block, so the barcode text replaces any pickup code already written to
     * labelFour.
     */
    private fun bindBatchScan(gig: GigDetail) {
        gig.requiredBatchScan?.let { requiredBatchScan ->
            contentBinding?.bagMailView?.visibility = View.VISIBLE
            contentBinding?.bagMailView?.setView(requiredBatchScan)

            contentBinding?.detailTwo?.visibility = View.GONE
            contentBinding?.labelFour?.visibility = View.VISIBLE
            val deliveryBarcode = requireContext().resources.getString(R.string.deliveryBarcode)
            // The label is the resource prefix followed by the first barcode, or only the prefix
            // when the barcode list is null or empty.
            val label = "$deliveryBarcode${gig.deliveryBarcodes?.firstOrNull() ?: ""}"
            contentBinding?.labelFour?.text = label
            // Tapping the bag view opens a bottom sheet for the same batch-scan object.
            contentBinding?.bagMailView?.setOnClickListener {
                MailInnovationsBottomSheet.newInstance(requiredBatchScan)
                    .show(requireFragmentManager(), "MailInnovationsBottomSheetFragment")
            }
        }
    }

    private fun setupToolbar() {
        contentBinding?.toolbar?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.darkGrey
            )
        )
        contentBinding?.toolbar?.title = getString(R.string.delivery_information)
        contentBinding?.toolbar?.setTitleTextColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.white
            )
        )
        // The navigation icon acts as a close button, and tapping it dismisses the dialog.
        contentBinding?.toolbar?.setNavigationIcon(R.drawable.close)

        contentBinding?.toolbar?.setNavigationOnClickListener({
            dismiss()
        })
    }

    /**
     * Appends one 80x60 dp thumbnail per delivery image to whatever chipRow already holds; nothing
     * is shown when the list is null or empty.
     */
    private fun bindGigImages(gig: GigDetail) {
        val deliveryImages = gig.gigImages

        if (deliveryImages?.isNotEmpty() == true) {
            val width = ViewUtils.dpToPx(requireContext(), 80f)
            val height = ViewUtils.dpToPx(requireContext(), 60f)
            // A single LayoutParams instance is shared by every thumbnail.
            val layoutParams = LinearLayout.LayoutParams(width, height)

            contentBinding?.chipScroll?.visibility = View.VISIBLE

            deliveryImages.forEachIndexed { position, it ->
                val profileView = ImageView(requireContext())
                profileView.layoutParams = layoutParams

                // Each thumbnail opens the photo viewer with the whole image list and its own
                // index, so tapping the third thumbnail starts the viewer at item 2.
                profileView.setOnClickListener {
                    val dialog = GigPhotoViewerFragment().apply {
                        arguments = Bundle().apply {
                            putSerializable(
                                GigPhotoViewerFragment.KEY_PACKAGE_IMAGES,
                                deliveryImages
                            )
                            putInt(GigPhotoViewerFragment.KEY_CURRENT_ITEM, position)
                        }
                    }
                    dialog.show(childFragmentManager, "GigPhotoViewerFragment")
                }

                Picasso.get()
                    .load(it.location)
                    .into(profileView)

                profileView.background = ContextCompat.getDrawable(requireContext(), R.drawable.gray_stroked_rectangle)
                // Clipping to the outline lets the stroked background's shape trim the cropped
                // image.
                profileView.clipToOutline = true
                profileView.scaleType = ImageView.ScaleType.CENTER_CROP
                contentBinding?.chipRow?.addView(profileView)

            }
        }
    }

    /**
     * Only the first pickup image is considered, and only when its location is non-empty. Tapping
     * it opens DisplayImageFragment for the whole gig.
     */
    private fun bindPickupImage(gig: GigDetail) {
        gig.pickupImages?.firstOrNull()?.let { pickupImage ->
            if (pickupImage.location.isNullOrEmpty().not()) {
                contentBinding?.iconOne?.visibility = View.VISIBLE
                Picasso.get().load(pickupImage.location)
                    .transform(
                        RoundedCornersTransformation(
                            ViewUtils.dpToPx(requireContext(), 2f),
                            0
                        )
                    )
                    .fit()
                    .centerCrop()
                    .into(
                        contentBinding?.iconOne
                    )

                contentBinding?.iconOne?.setOnClickListener { view: View? ->
                    val dialogFragment = DisplayImageFragment.newInstance(gig)
                    dialogFragment.show(requireFragmentManager(), "DisplayImageFragment")
                }
            }
        }
    }

    /**
     * Fills the text views from the gig first. It then calls the batch-scan, image,
     * size-visibility, item-row and pickup-image helpers in that order, and later helpers may
     * overwrite labels set here.
     */
    private fun bindGigDetails(
        gigTitle: String?,
        gig: GigDetail,
    ) {
        // The title is only shown after arrival at pickup and may be null.
        val consolidations = preferenceStore.assignedConsolidations
        val sender = gig.sender

        contentBinding?.detailOne?.text = sender.name
        contentBinding?.iconTwo?.visibility = View.VISIBLE
        Picasso.get().load(sender.avatarUrl)
            .resizeDimen(R.dimen.size_adjustment, R.dimen.size_adjustment)
            .placeholder(R.drawable.ic_profile_placeholder)
            .transform(RoundCropTransformation())
            .centerCrop()
            .into(contentBinding?.iconTwo)

        contentBinding?.detailOne?.text = sender.preferredName

        // For example, a gig without an ARRIVED_AT_PICKUP event shows gig.title, while one with
        // that event shows the title from the arguments.
        val gigName = if (gig.hasEvent(EventType.ARRIVED_AT_PICKUP).not()) {
            gig.title
        } else {
            gigTitle
        }

        contentBinding?.footerTwo?.text = gigName
        contentBinding?.footerOne?.text = getString(R.string.gig_id, gig.showableSupportId)
        // A long press copies the same formatted support-id text to the clipboard. It returns true
        // to consume the event, so no click follows.
        contentBinding?.footerOne?.setOnLongClickListener {
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clip = ClipData.newPlainText("support_id", getString(R.string.gig_id,gig.showableSupportId))
            clipboard?.setPrimaryClip(clip)
            Toast.makeText(context, getString(R.string.copied), Toast.LENGTH_SHORT).show()
            true
        }
        // The accepting agent's name appears only when it is non-blank and the gig has arrived at
        // pickup.
        gig.deliveryAgent?.name?.let {
            if (it.isNotBlank() && gig.hasEvent(EventType.ARRIVED_AT_PICKUP)) {
                contentBinding?.valueTwo?.visibility = View.VISIBLE
                contentBinding?.valueTwo?.text = getString(R.string.accepted_by, gig.deliveryAgent?.name)
            }
        }

        contentBinding?.labelOne?.let {
            markwon.setMarkdown(
                it,
                ViewUtils.replaceEscapedNewlines(gig.description ?: "")
            )
        }

        val size = getString(gig.size.getResIdOrNull(preferenceStore.hideSizeGigDetail))
        // A null helper resource falls back to check_required_info. The line then reads as the two
        // strings joined by " - ".
        val sizeHelper = gig.size.getSizeHelperResIdOrNull(preferenceStore.hideSizeGigDetail) ?: R.string.check_required_info
        val sizeAndSizeHelper = size + " - " + getString(sizeHelper)
        contentBinding?.detailTwo?.text = sizeAndSizeHelper
        // infoView starts hidden, and the consolidation block below shows it again only when a
        // label code is found.
        contentBinding?.infoView?.visibility = View.GONE

        // If its past pickup and the id belongs to an identifiable drop off, show
        if ((!gig.isPickup() || gig.hasEvent(EventType.ARRIVED_AT_PICKUP)) && consolidations != null) {
            // The consolidation is matched by id and then asked for this gig's label code; with no
            // match or no code, infoView stays hidden.
            consolidations.firstOrNull { it.id == gig.consolidationId }?.gigLabelCode(gig.id)?.let {
                contentBinding?.infoView?.visibility = View.VISIBLE
                contentBinding?.infoView?.setStopIdentifierLabel(it)
            }
        }

        // Pickup notes appear once the gig is en route to pickup and are rendered as markdown
        // after unescaping newlines.
        if (gig.hasPickupNotes() && gig.hasEvent(EventType.ENROUTE_TO_PICKUP)) {
            contentBinding?.valueOne?.visibility = View.VISIBLE
            contentBinding?.labelSix?.visibility = View.VISIBLE
            contentBinding?.labelSix?.let {
                markwon.setMarkdown(
                    it,
                    ViewUtils.replaceEscapedNewlines(gig.pickupLocation.notes ?: "")
                )
            }
        }

        if (gig.hasPickupInfo() && gig.hasEvent(EventType.ARRIVED_AT_PICKUP)) {
            // Labels are matched without regard to case, so "DOB" and "dob" both match, and the
            // first matching entry wins.
            val nameInfo = gig.pickupInfo?.firstOrNull { it?.label?.equals("patient name", ignoreCase = true) == true }
            val dobInfo = gig.pickupInfo?.firstOrNull { it?.label?.equals("dob", ignoreCase = true) == true }
            val codeInfo = gig.pickupInfo?.firstOrNull { it?.label?.equals("code", ignoreCase = true) == true}
            // Default pickup info label to value if user specific fields are not defined
            if (nameInfo == null && dobInfo == null && codeInfo == null) {
                // In the fallback only the first pickup-info entry is shown, using its own trimmed
                // label and value.
                gig.pickupInfo?.firstOrNull()?.let {
                    contentBinding?.labelFive?.visibility = View.VISIBLE
                    contentBinding?.labelFive?.text = "${it.label.trim()}: ${it.value.trim()}"
                }
            }

            if (codeInfo != null) {
                contentBinding?.labelFour?.visibility = View.VISIBLE
                contentBinding?.labelFour?.text = "${codeInfo.label.trim()}: ${codeInfo.value.trim()}"
            }

            if (nameInfo != null) {
                contentBinding?.labelThree?.visibility = View.VISIBLE
                // Name and date of birth use fixed English prefixes instead of the entry's label.
                contentBinding?.labelThree?.text = "Patient Name: ${nameInfo.value}"
            }

            if (dobInfo != null) {
                contentBinding?.labelTwo?.visibility = View.VISIBLE
                contentBinding?.labelTwo?.text = "Patient DOB: ${dobInfo.value}"
            }
        }

        bindBatchScan(gig)
        bindGigImages(gig)

        // This repeats the lookup made for the stop label, but without the event condition, so
        // size visibility and item rows get the consolidation even before pickup.
        val consolidation = consolidations?.firstOrNull { it.id == gig.consolidationId }

        updateSizeVisibility(gig, consolidation)
        addItemRows(gig, consolidation)
        bindPickupImage(gig)
    }


    /**
     * Builds one ParcelDetailsView and adds it after sectionTwo's existing children. all() is true
     * for an empty list, so an empty item list also produces the single "1+" summary row with
     * weight "-". A null item list adds an empty table.
     */
    private fun addItemRows(gig: GigDetail, consolidation: Consolidation?) {
         val detailsView = ParcelDetailsView(requireContext())
         val consolidationDimensions = consolidation?.getEstimatedDimensions(gig.id)

        val items = gig.items
        // Items without weight, quantity or dimensions are summarised in a single row.
        if (items != null && items.all {
                (it.weight ?: 0f) == 0f && (it.length ?: 0f) == 0f && it.quantity == 0 &&
                    (it.width ?: 0f) == 0f && (it.height ?: 0f) == 0f
            }) {
            // The summary weight comes from the first item, rendered as a collapsed row with the
            // consolidation's estimated dimensions.
            val weightDetail = items.firstOrNull()?.getWeightString(consolidationDimensions, true) ?: "-"
            val dimensionsDetail = context?.getString(R.string.not_provided) ?: "Not Provided"
            val description = items.firstNotNullOfOrNull { it.description }
            detailsView.addItem("1+", weightDetail, dimensionsDetail, description)
        } else if (items != null) {
            // Adds each item returned by the gig response to the table.
            items.sortedWith(ItemDimensionComparator()).forEachIndexed { index, item ->
                val descriptionLabel = when {
                    !gig.isAccepted() -> ""
                    gig.hasEvent(EventType.NEAR_PICKUP) && gig.hasEvent(EventType.ARRIVED_AT_PICKUP) -> item.description
                    else -> getString(R.string.order_details)
                }

                detailsView.addItem(
                    item.getQuantityString(),
                    item.getWeightString(consolidationDimensions, isCollapsedDetailRow = false),
                    item.getDimensionString(context),
                    descriptionLabel.takeIf { (consolidation != null && consolidation.hasMultipleGigDescriptions()) || (index == items.lastIndex) }
                )
            }
        }

        contentBinding?.sectionTwo?.addView(
            detailsView,
            contentBinding?.sectionTwo?.childCount ?: 0
        )
    }


    /**
     * Shows the included size layout only when the consolidation gives estimated dimensions for
     * this gig and the items are either an empty list or include an incomplete item. A null list
     * or a fully complete list hides it.
     */
    fun updateSizeVisibility(gig: GigDetail, consolidation: Consolidation?) {
        val consolidationDimensions = consolidation?.getEstimatedDimensions(gig.id)
        val items = gig.items
        // An item is incomplete when its weight, quantity or any dimension is zero.
        val anyMissing = items?.any {
            (it.weight ?: 0f) == 0f || it.quantity == 0 || (it.length ?: 0f) == 0f ||
                (it.width ?: 0f) == 0f || (it.height ?: 0f) == 0f
        } ?: false

        // Tracing the cases: null items give (true && true) negated, which is hidden; empty items
        // give false negated, which is visible; one incomplete item makes anyMissing true, which
        // is visible.
        val isVisible = consolidationDimensions != null &&
                !((items == null || items.isNotEmpty()) && anyMissing.not())

        contentBinding?.includedLayout?.root?.visibility = if (!isVisible) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    // Comparator to determine order of items in the list.
    internal class ItemDimensionComparator : Comparator<GigItem> {
        // Items with missing dimensions are placed after complete ones.
        override fun compare(o1: GigItem, o2: GigItem): Int {
            // compareValues orders false before true, so items whose dimensions are all present
            // sort first.
            return compareValues(o1.areAnyDimensionsMissing(), o2.areAnyDimensionsMissing())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val gigTitle = arguments?.getString("GigDetailDialog.GigTitle")
        // The non-null cast throws when the argument is absent, so the dialog has to be created
        // through newInstance.
        val activeStop = arguments?.getSerializable("GigDetailDialog.ActiveStop") as GigDetail
        // The soft-break plugin makes single newlines in descriptions and notes render as line
        // breaks.
        markwon = Markwon.builder(requireContext()).usePlugin(SoftBreakAddsNewLinePlugin.create()).build()

        setupToolbar()
        performGigEvents = PerformGigAnalytics(analyticsManager)
        performGigEvents.logViewOrderInfoScreen()
        bindGigDetails(gigTitle, activeStop)

        observeLowPowerMode(lowPowerModeManager)
    }

    companion object {
        /**
         * The bundle keys must match those read in getTheme and onViewCreated. Passing
         * "GigDetailDialog.Right" as the style selects the docked theme.
         */
        fun newInstance(gigTitle: String?, gigDetail: GigDetail, style: String): DialogFragment {
            val arguments = Bundle()
            arguments.putString("GigDetailDialog.GigTitle", gigTitle)
            arguments.putSerializable("GigDetailDialog.ActiveStop", gigDetail)
            arguments.putString("GigDetailDialog.Style", style)

            val gigDetailDialog = GigDetailDialog()
            gigDetailDialog.arguments = arguments
            return gigDetailDialog
        }
    }
}
