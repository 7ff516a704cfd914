package com.talrador.drive.android.app.views

import app.analytics.events.PerformGigAnalytics
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.data.model.Block
import com.talrador.drive.android.app.data.model.DeliveryCertification
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.data.repositories.DeliveryViewHelper
import com.talrador.drive.android.app.home.HomeView
import com.talrador.drive.android.app.support.SupportFragment
import com.talrador.drive.android.app.utils.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import layout.GigRequirementsBottomsheet
import layout.GigRequirementsBottomsheet.Companion.Requirement
import org.koin.java.KoinJavaComponent

class ActiveRouteView(context: Context) : ConstraintLayout(context) {
    private lateinit var presenter: HomeView
    private var deliveryData: DeliveryViewHelper.DeliveryData? = null
    private var stopDetail: StopDetail? = null
    private var block: Block? = null

    private var deliveryActionView: ActiveActionView? = null
    private var deliveryActionView2: ActiveActionView? = null
    private var photoActionView: ActiveActionView? = null
    private var arrivalActionView: ActiveActionView? = null
    private var confirmActionView: ActiveActionView? = null

    private var supportFragment: SupportFragment? = null
    private var photoIssueSheet: DeliveryPhotoIssueBottomSheetFragment? = null
    private val analytics: PerformGigAnalytics = KoinJavaComponent.get(PerformGigAnalytics::class.java)
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Each certification requirement opens the same read-only detail sheet with request code 1002,
     * so results come back to the active fragment under one code. Any other value, including null,
     * removes the route gigs.
     */
    fun handleRequirement(requirement: GigRequirementsBottomsheet.Companion.Requirement?) {
        when (requirement) {
            Requirement.THRESHOLD_DELIVERY -> CertificationDetailFragment
                .newInstance(DeliveryCertification.THRESHOLD_DELIVERY, viewOnly = true, isAccepted = true)
                .apply { setTargetFragment(getActiveFragment(), 1002) }
                .show(getFragmentManager(), "CertDetailFragment")
            Requirement.ECO_FRIENDLY -> CertificationDetailFragment
                .newInstance(DeliveryCertification.ECO_FRIENDLY, viewOnly = true, isAccepted = true)
                .apply { setTargetFragment(getActiveFragment(), 1002) }
                .show(getFragmentManager(), "CertDetailFragment")
            Requirement.EXTRA_EQUIPPED -> CertificationDetailFragment
                .newInstance(DeliveryCertification.EXTRA_EQUIPPED, viewOnly = true, isAccepted = true)
                .apply { setTargetFragment(getActiveFragment(), 1002) }
                .show(getFragmentManager(), "CertDetailFragment")
            Requirement.TRAILER_REQUIRED -> CertificationDetailFragment
                .newInstance(DeliveryCertification.TRAILER_REQUIRED, viewOnly = true, isAccepted = true)
                .apply { setTargetFragment(getActiveFragment(), 1002) }
                .show(getFragmentManager(), "CertDetailFragment")
            Requirement.HITCH_REQUIRED -> CertificationDetailFragment
                .newInstance(DeliveryCertification.HITCH_REQUIRED, viewOnly = true, isAccepted = true)
                .apply { setTargetFragment(getActiveFragment(), 1002) }
                .show(getFragmentManager(), "CertDetailFragment")
            Requirement.JOB_SITE_CERT_REQUIRED -> CertificationDetailFragment
                .newInstance(DeliveryCertification.JOB_SITE_CERT_REQUIRED, viewOnly = true, isAccepted = true)
                .apply { setTargetFragment(getActiveFragment(), 1002) }
                .show(getFragmentManager(), "CertDetailFragment")
            Requirement.LONG_ROUTE -> showLongRouteConfirmation()
            Requirement.EARLY_ARRIVAL -> showEarlyArrivalWarning(false)
            else -> removeRouteGigs()
        }
    }

    fun showSupport(type: SupportTransitionView.Type, message: String?) {
        // The cached fragment is looked up again by tag once its view is gone. If the lookup also
        // fails, the call below does nothing.
        if (supportFragment?.view == null) {
            supportFragment = getFragmentManager().findFragmentByTag("SupportFragment") as SupportFragment?
        }
        supportFragment?.showTransitionView(type, message)
    }

    /**
     * Returns false when either list is empty, or when the receiver is shorter than the argument.
     * Items are passed to containsItem in their string form, so matching goes by "$item" and not
     * by equals.
     */
    fun List<*>.containsAll(list: List<*>): Boolean {
        if (isEmpty() || list.isEmpty()) return false
        if (size < list.size) return false
        for (item in list) {
            if (!containsItem(this, "$item")) return false
        }
        return true
    }

    /**
     * The other containers are hidden only on the first switch to the transition view, so repeated
     * calls don't touch them.
     */
    suspend fun showTransition(show: Boolean, type: StopTransitionView.Type?, message: String?) {
        binding.stopTransitionView.invalidate()
        if (binding.stopTransitionView.visibility != View.VISIBLE) {
            binding.headerContainer.visibility = View.GONE
            binding.detailsContainer.visibility = View.GONE
            binding.actionsContainer.visibility = View.GONE
            binding.footerContainer.visibility = View.GONE
            binding.stopTransitionView.visibility = View.VISIBLE
        }
        // These two types bring the normal layout back. Delivery data is awaited before the
        // transition view gets its last update.
        if (type == StopTransitionView.Type.HIDE_LOADING || type == StopTransitionView.Type.ENABLE_ACTIVE_VIEW) {
            binding.headerContainer.visibility = View.VISIBLE
            binding.detailsContainer.visibility = View.VISIBLE
            binding.actionsContainer.visibility = View.VISIBLE
            binding.footerContainer.visibility = View.VISIBLE
            binding.stopTransitionView.visibility = View.GONE
            awaitDeliveryData()
        }
        binding.stopTransitionView.updateTransition(type, show, message)
    }

    suspend fun deliveryNotesAdded(message: String?, hasPhoto: Boolean?, photoStatus: PhotoUploadStatus?) {
        // When the caller doesn't say, the photo check runs off the main thread.
        val hasPhotoBoolean = hasPhoto ?: withContext(Dispatchers.Default) {
            isPhotoCollected()
        }

        // A non-blank note with no photo leaves the arrival action as it is.
        if (!message.isNullOrBlank() && !hasPhotoBoolean) return

        val completeVisitActionState = presenter.getLocalDataSource().getCompleteVisitActionState()
        // Example: state 2 with an uploaded photo id means ready, so notesOnly is false and the
        // action is AVAILABLE. State 3 or higher always gives notesOnly.
        val readyToComplete = completeVisitActionState < 3 && (photoStatus?.photoId?.isNotEmpty() == true || !hasPhotoBoolean)
        val notesOnly = !readyToComplete

        // The listener captures the notesOnly and photoStatus computed on this call.
        ViewUtils.setSafeClickListener(arrivalActionView) { onPhotoNoteReady(notesOnly, photoStatus) }

        arrivalActionView?.let { photo ->
            photo.setStateWithDefaults(
                if (notesOnly) ActiveActionView.ActionState.COMPLETE else ActiveActionView.ActionState.AVAILABLE,
                message = message,
                actionType = ActiveActionView.ActionType.NOTES,
                photoStatus = photoStatus,
            )
            // The delivery photo row is refreshed only when both the action view and a photo
            // status exist.
            photoStatus?.let { updateIqsDeliveryPhotoRow(it) }
        }
    }

    /**
     * The slider is added only when online.
     */
    fun addSlideToActView(isOffline: Boolean) {
        if (!isOffline) {
            val sta = SlideToActView(context)
            val slope = ViewGroup.MarginLayoutParams.MATCH_PARENT
            val hat = ViewGroup.MarginLayoutParams.WRAP_CONTENT
            val params = LinearLayout.LayoutParams(slope, hat)
            params.marginStart = ViewUtils.dpToPx(context, 32.0f)
            params.marginEnd = ViewUtils.dpToPx(context, 32.0f)
            params.topMargin = ViewUtils.dpToPx(context, 8.0f)
            params.bottomMargin = ViewUtils.dpToPx(context, 16.0f)
            sta.layoutParams = params
            val pad = ViewUtils.dpToPx(context, 4.0f)
            val margin = ViewUtils.dpToPx(context, 0.0f)
            sta.setPadding(0, pad, 0, pad)
            sta.setBumpVibration(50)
            sta.setInnerColor(ContextCompat.getColor(context, R.color.talradorBlue))
            sta.setOuterColor(ContextCompat.getColor(context, R.color.talradorBrand1))
            sta.setRotateIcon(false)
            sta.setSliderIcon(R.drawable.ic_slide_arrow)
            sta.setIconColor(ContextCompat.getColor(context, R.color.tertiaryColor))
            sta.setText(context.getText(R.string.swipe_next_root))
            sta.setTextAppearance(R.style.genericSCTA)
            sta.setTextColor(ContextCompat.getColor(context, R.color.brandPacific))
            sta.setOnSlideToActAnimationEventListener(getSlideAnimationListener())
            sta.setMActualAreaMargin(margin)
            sta.setMOriginAreaMargin(margin)
            sta.setMIconMargin(ViewUtils.dpToPx(context, 20.0f))
            sta.setMArrowMargin(ViewUtils.dpToPx(context, 20.0f))
            sta.setMTickMargin(ViewUtils.dpToPx(context, 20.0f))
            sta.id = R.id.slide_to_act

            // At most one SlideToActView is kept in arrivedLayout. A second call builds a view but
            // drops it.
            var shouldAdd = true
            for (child in binding.arrivedLayout.children) {
                if (child is SlideToActView) shouldAdd = false
            }
            if (shouldAdd) {
                binding.arrivedLayout.addView(sta)
            }
        }
    }

    fun onNotesViewClicked(notes: String?, didComeFromIqsIcon: Boolean?) {
        // The notes-clicked event is logged only for non-empty notes, with 0 standing in for a
        // missing consolidation or gig id.
        if (!notes.isNullOrEmpty()) {
            val detail = stopDetail
            if (detail != null) {
                analytics.logNotesViewClicked(detail.gig?.consolidationId ?: 0, stopDetail?.gig?.id ?: 0, notes)
            }
        }
        scope.launch {
            // Without a stop detail nothing opens.
            val detail = stopDetail ?: return@launch
            val gig = detail.gig
            analytics.logNotesOpened(gig.consolidationId, gig.id)
            val deliveryNote = presenter.getRoomRepository().getDeliveryNote(detail.gig.id)
            val noteText = deliveryNote?.notes ?: ""
            val recipientName: CharSequence? = deliveryNote?.recipientName
            val recipientIdentification: CharSequence? = deliveryNote?.recipientIdentification
            // Order sets precedence: a threshold certification wins over the "Recipient
            // Authorized" note text, and that text wins over a recipient name or identification.
            val optionType = if (gig.hasCertification(DeliveryCertification.THRESHOLD_DELIVERY)) {
                NotesFragment.OptionType.THRESHOLD
            } else if (noteText.contains("Recipient Authorized")) {
                NotesFragment.OptionType.PLACE
            } else if (!recipientIdentification.isNullOrEmpty() || !recipientName.isNullOrEmpty()) {
                NotesFragment.OptionType.PEOPLE
            } else {
                NotesFragment.OptionType.ALL
            }
            // Stops that require a bypass open the handoff location sheet instead of the notes
            // screen.
            if (detail.isBypassRequired) {
                val activeGigs = presenter.getLocalDataSource().getActiveGigs()
                // A null active-gig list becomes an empty list.
                val handoffGigs = if (activeGigs != null) ArrayList(activeGigs) else ArrayList()
                IndicateHandoffLocationBottomSheet.newInstance(detail, handoffGigs)
                    .show(getFragmentManager(), "IndicateHandoffLocationBottomSheet")
                return@launch
            }
            val fragment = NotesFragment(
                NotesFragment.Type.DELIVERY,
                gigIds = detail.gigIds,
                optionType = optionType,
                gigDetails = ArrayList(detail.gigDetails),
                didComeFromIqsIcon = didComeFromIqsIcon,
            )
            // Request code 9 routes the notes result to homeFragment.
            fragment.setTargetFragment(homeFragment, 9)
            fragment.show(getFragmentManager(), "NotesFragment")
        }
    }

    @SuppressLint("StringFormatInvalid")
    fun updateDeliveryNotes(message: String?) {
        if (message.isNullOrBlank()) return
        // The "Recipient Authorized" marker is shown as a fixed string and not echoed back.
        val notes: String = if (message.contains("Recipient Authorized")) {
            context.getString(R.string.recipient_authorized)
        } else {
            context.getString(R.string.notes_item_text, message)
        }
        photoActionView?.let {
            // Once the notes are complete, taps on the photo action go to ignoreClick.
            it.setOnClickListener { view -> ignoreClick(view) }
            it.setStateWithDefaults(
                ActiveActionView.ActionState.COMPLETE,
                message = notes,
            )
        }
    }
}
