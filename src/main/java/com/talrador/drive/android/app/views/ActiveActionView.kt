/*
 * Renders one action row of a stop list from an inflated ListDetailBinding. applyActionType sets
 * the row's badge, labels, subtitle and optional bag grid for a kind of action. applyState
 * recolours the row and swaps the status icons for lock, available, in-progress or complete. Each
 * branch writes only the views it names, so values from earlier calls stay until they are
 * overwritten, and where both methods write titleText the later call wins. The setState, setType
 * and setStateWithDefaults wrappers map named arguments onto those two methods, and a looping
 * pulse on the status icon overlay is paused on detach and resumed on reattach.
 */
package com.talrador.drive.android.app.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.ListDetailBinding
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.utils.ViewUtils
import com.talrador.drive.android.app.views.adapters.BagViewAdapter

/**
 * A custom row view whose whole content comes from ListDetailBinding; it is usable from code or
 * XML because it takes the AttributeSet constructor.
 */
class ActiveActionView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Assigned in init during construction, so every method below can use it without a check.
     */
    lateinit var binding: ListDetailBinding

    /**
     * Kotlin runs initializers in textual order, so this runs before actionState, animatorSet and
     * pulseWasRunning exist; inflateBinding touches none of them.
     */
    init {
        inflateBinding()
    }

    private fun inflateBinding() {
        // Inflating with this as parent but attachToParent false gives the root proper layout
        // params; addView then attaches it exactly once.
        binding = ListDetailBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * Holds the last state passed to applyState, so callers can read the state the row is showing.
     */
    var actionState = ActionState.LOCK

    /**
     * One set shared by startPulseAnimation and the attach and detach callbacks, so each of them
     * sees the same running state.
     */
    private val animatorSet = AnimatorSet()

    /**
     * Remembers across a detach whether the pulse should resume on the next attach.
     */
    private var pulseWasRunning = false

    /**
     * Each state branch sets colours and visibilities. title replaces the text only when it is
     * non-empty, idRes 0 means the default camera icon (AVAILABLE only), type is read only by
     * COMPLETE, and actionInfo only by AVAILABLE.
     */
    fun applyState(
        state: ActionState,
        isPickup: Boolean = false,
        title: String? = "",
        idRes: Int = 0,
        type: ActionType? = null,
        actionInfo: IqsPhotoStatus? = null
    ) {
        actionState = state
        when (state) {
            ActionState.LOCK -> {
                binding.badgeIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.neutral_01)
                binding.labelValue1.setTextColor(ContextCompat.getColorStateList(context, R.color.orange_02))
                // The lock branch leaves labelValue3 and the title text as earlier calls set them.
                binding.labelValue2.visibility = if (isPickup) VISIBLE else GONE
                binding.actionSubtitle.setTextColor(ContextCompat.getColorStateList(context, R.color.orange_02))
                binding.titleText.setTextColor(ContextCompat.getColorStateList(context, R.color.orange_02))
                binding.actionStatusIcon.setImageResource(R.drawable.ic_set_state_lock)
                binding.actionStatusIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.action_icon)
                binding.actionStatusIcon.backgroundTintList = ContextCompat.getColorStateList(context, R.color.orange_24)
                binding.actionStatusIcon.visibility = VISIBLE
                binding.iconRight.visibility = GONE
                binding.actionStatusIconLoading.visibility = GONE
                // The as? cast yields null when the grid has no BagViewAdapter, so the recycle
                // call is skipped for rows without bags.
                binding.labelInfo.setDisabledStyle()
                (binding.recyclerView.adapter as? BagViewAdapter)?.recycleViews()
            }
            ActionState.AVAILABLE -> {
                binding.badgeIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.purple_07)
                binding.labelValue1.setTextColor(ContextCompat.getColorStateList(context, R.color.neutral_40))
                binding.labelValue2.visibility = if (isPickup) VISIBLE else GONE
                binding.labelValue3.visibility = if (!isPickup) VISIBLE else GONE
                binding.actionSubtitle.setTextColor(ContextCompat.getColorStateList(context, R.color.neutral_40))
                // setPadding takes pixels. Bottom padding is 4 when a photo upload is running or
                // an error title exists, leaving room for the status line below; otherwise it is
                // 16. Example: inProgress false, errorTitle "" gives 16.
                binding.titleText.setPadding(
                    0, 0, 0, if (actionInfo?.inProgress == true || !actionInfo?.errorTitle.isNullOrEmpty()) 4 else 16
                )
                binding.titleText.setTextColor(ContextCompat.getColorStateList(context, R.color.neutral_02))
                if (!title.isNullOrEmpty()) binding.titleText.text = title
                // Pickup rows use the pickup tint pair; every other row uses the purple pair.
                val iconTint = if (isPickup) R.color.action_pickup_tint else R.color.purple_24
                val bgTint = if (isPickup) R.color.status_not_started else R.color.purple_07
                if (idRes != 0) binding.actionStatusIcon.setImageResource(idRes) else binding.actionStatusIcon.setImageResource(R.drawable.ic_camera)
                binding.actionStatusIcon.imageTintList = ContextCompat.getColorStateList(context, iconTint)
                binding.actionStatusIcon.backgroundTintList = ContextCompat.getColorStateList(context, bgTint)
                binding.actionStatusIcon.visibility = VISIBLE
                binding.iconRight.visibility = GONE
                binding.actionStatusIconLoading.visibility = GONE
                binding.labelInfo.setEnabledStyle()
                (binding.recyclerView.adapter as? BagViewAdapter)?.refreshViews()
                // With actionInfo null both arguments are null, which hides the photo status views
                // and spinner.
                updateStatusViews(actionInfo?.errorTitle, actionInfo?.inProgress)
            }
            ActionState.IN_PROGRESS -> {
                binding.badgeIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.purple_07)
                binding.labelValue1.setTextColor(ContextCompat.getColorStateList(context, R.color.neutral_40))
                binding.labelValue2.visibility = if (isPickup) VISIBLE else GONE
                binding.labelValue3.visibility = if (!isPickup) VISIBLE else GONE
                binding.actionSubtitle.setTextColor(ContextCompat.getColorStateList(context, R.color.neutral_40))
                // The fixed 4 px bottom padding leaves room for the in-progress status line shown
                // below the title.
                binding.titleText.setPadding(0, 0, 0, 4)
                if (!title.isNullOrEmpty()) binding.titleText.text = title
                binding.titleText.visibility = VISIBLE
                binding.actionBodyPhotoLoading.visibility = VISIBLE
                binding.actionStatusIcon.visibility = GONE
                binding.actionStatusIconLoading.visibility = VISIBLE
                binding.actionStatusIconLoading.isIndeterminate = true
                binding.actionStatusIcon.visibility = VISIBLE
                binding.iconRight.visibility = GONE
                binding.labelInfo.setEnabledStyle()
                (binding.recyclerView.adapter as? BagViewAdapter)?.refreshViews()
                // This runs last, so its choices override the visibilities set above. With (null,
                // true) the status icon ends GONE, both spinners and the message view are visible,
                // and the overlay is GONE.
                updateStatusViews(null, true)
            }
            ActionState.COMPLETE -> {
                binding.actionStatusIconLoading.visibility = GONE
                // Unlike the other branches this checks for blank, so a title of only spaces is
                // ignored here.
                if (!title.isNullOrBlank()) binding.titleText.text = title
                // Both arguments are null, so the photo status views are hidden before the
                // completed look is applied.
                updateStatusViews(null, null)
                // INVISIBLE rather than GONE keeps the icon's space, so the row does not shift
                // when iconRight appears.
                binding.actionStatusIcon.visibility = View.INVISIBLE
                binding.actionStatusIconOverlay.visibility = GONE
                binding.iconRight.visibility = VISIBLE
                binding.actionBodyPhotoLoading.visibility = GONE
                binding.badgeIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.neutral_01)
                binding.labelValue1.setTextColor(ContextCompat.getColorStateList(context, R.color.orange_02))
                binding.labelValue2.visibility = GONE
                binding.labelValue3.visibility = GONE
                binding.actionSubtitle.setTextColor(ContextCompat.getColorStateList(context, R.color.orange_02))
                binding.titleText.setPadding(0, 0, 0, 16)
                binding.titleText.setTextColor(ContextCompat.getColorStateList(context, R.color.orange_02))
                binding.labelInfo.setDisabledStyle()
                (binding.recyclerView.adapter as? BagViewAdapter)?.recycleViews()
                // A completed feedback row always shows the skipped text, even when a title was
                // passed.
                if (type == ActionType.FEEDBACK) {
                    binding.titleText.text = context.getString(R.string.list_detail_link_feedback_skipped_text)
                }
            }
        }
    }

    /**
     * gigName fills the subtitle for pickup-like types. idRes is the badge for PICKUP and
     * DELIVERY. stopIdentifier, bagItems, the two label flags and clickBagItem are read only by
     * DELIVERY, and isPickup only by FEEDBACK.
     */
    fun applyActionType(
        type: ActionType,
        gigName: String = "",
        idRes: Int = 0,
        isPickup: Boolean = true,
        stopIdentifier: String? = null,
        bagItems: ArrayList<Any>? = arrayListOf(),
        isPickupCheckLabel: Boolean = false,
        isPrioritySticker: Boolean = false,
        actionInfo: IqsPhotoStatus? = null,
        clickBagItem: ((gigItem: Any) -> Unit)? = null
    ) {
        when (type) {
            ActionType.PICKUP -> {
                binding.badgeIcon.setImageResource(idRes)
                binding.actionStatusIcon.setImageResource(R.drawable.ic_action_right)
                binding.labelValue1.text = context.getText(R.string.left_icon_label_pickup_text)
                binding.actionSubtitle.text = gigName
                binding.titleText.visibility = GONE
                binding.labelValue2.visibility = GONE
                binding.labelValue3.visibility = VISIBLE
            }
            ActionType.DELIVERY -> {
                binding.badgeIcon.setImageResource(idRes)
                binding.labelValue1.text = context.getText(R.string.left_icon_label_delivery_text)
                binding.actionSubtitle.text = gigName
                binding.titleText.visibility = GONE
                binding.labelValue2.visibility = GONE
                binding.labelValue3.visibility = VISIBLE
                // The stop label is shown only when an identifier is given; a null leaves
                // labelInfo as it was.
                if (stopIdentifier != null) {
                    binding.labelInfo.visibility = VISIBLE
                    binding.labelInfo.setStopIdentifierLabel(stopIdentifier)
                }
                // Precedence is priority sticker, then pickup-check label, then bag grid. With
                // both flags true only the sticker applies and no grid is built.
                if (isPrioritySticker) {
                    binding.badgeIcon.setImageResource(R.drawable.ic_sticker)
                    binding.labelValue1.text = context.getText(R.string.priority_label_text)
                } else if (isPickupCheckLabel) {
                    binding.badgeIcon.setImageResource(R.drawable.ic_verification)
                    binding.labelValue1.text = context.getText(R.string.left_icon_label_delivery_text)
                    binding.actionSubtitle.text = context.getText(R.string.list_detail_pickup_title_text)
                } else if (bagItems != null) {
                    binding.recyclerView.visibility = VISIBLE
                    // The grid has three columns.
                    val layoutManager = WrappableGridLayoutManager(context, 3)
                    // Only String entries survive. Example: ["A1", 5, "B2"] gives a two-item
                    // adapter ["A1", "B2"].
                    val bagAdapter = BagViewAdapter(ArrayList<String?>(bagItems.filterIsInstance<String>()), clickBagItem)
                    binding.recyclerView.layoutManager = layoutManager
                    binding.recyclerView.adapter = bagAdapter
                    // RecyclerView keeps every decoration added, so the 8 dp spacing decoration is
                    // added only when none is present yet.
                    if ((0 until binding.recyclerView.itemDecorationCount).none { binding.recyclerView.getItemDecorationAt(it) is BagViewAdapter.SpacingItemDecoration }) {
                        binding.recyclerView.addItemDecoration(
                            BagViewAdapter.SpacingItemDecoration(ViewUtils.dpToPx(context, 8f))
                        )
                    }
                }
            }
            // ID_21 and ID_18 share the same layout and differ only in the title string.
            ActionType.ID_21 -> {
                binding.badgeIcon.setImageResource(R.drawable.ic_id)
                binding.labelValue1.text = context.getText(R.string.idv_state_pending_text)
                binding.actionSubtitle.visibility = GONE
                binding.titleText.text = context.getText(R.string.list_detail_idv_title_text)
            }
            ActionType.ID_18 -> {
                binding.badgeIcon.setImageResource(R.drawable.ic_id)
                binding.labelValue1.text = context.getText(R.string.idv_state_pending_text)
                binding.actionSubtitle.visibility = GONE
                binding.titleText.text = context.getText(R.string.list_detail_id18_title)
            }
            ActionType.SIGNATURE -> {
                binding.badgeIcon.setImageResource(R.drawable.ic_signature)
                binding.labelValue1.text = context.getText(R.string.appbar_title_signature_text)
                binding.actionSubtitle.visibility = GONE
                binding.titleText.text = context.getText(R.string.subtitle_signature_text)
            }
            ActionType.NOTES -> {
                binding.badgeIcon.setImageResource(R.drawable.ic_note)
                binding.labelValue1.text = context.getText(R.string.appbar_title_notes_text)
                binding.actionSubtitle.visibility = GONE
                binding.titleText.text = context.getText(R.string.subtitle_notes_text)
            }
            ActionType.EXPENSE -> {
                binding.badgeIcon.setImageResource(R.drawable.ic_expense)
                binding.labelValue1.text = context.getText(R.string.appbar_title_expenses_text)
                binding.actionSubtitle.visibility = GONE
                binding.titleText.text = context.getText(R.string.subtitle_expenses_text)
            }
            ActionType.FEEDBACK -> {
                // This plain word is substituted into the formatted title string below.
                val flowTitle = if (isPickup) "pickup" else "delivery"
                binding.badgeIcon.setImageResource(R.drawable.ic_feedback)
                binding.labelValue1.text = context.getString(R.string.feedback_link_title_text)
                binding.actionSubtitle.visibility = GONE
                binding.titleText.text = context.getString(R.string.list_detail_link_feedback_title_text, flowTitle)
                // INVISIBLE keeps the divider's space, so the feedback row keeps the same height.
                binding.divider.visibility = View.INVISIBLE
            }
            ActionType.HANDOFF -> {
                binding.badgeIcon.setImageResource(R.drawable.ic_flag)
                binding.labelValue1.text = context.getText(R.string.appbar_title_handoff_text)
                binding.actionSubtitle.visibility = GONE
                binding.titleText.text = context.getText(R.string.subtitle_handoff_text)
            }
            ActionType.LABELS -> {
                binding.badgeIcon.setImageResource(2131231559)
                binding.actionStatusIcon.setImageResource(R.drawable.ic_action_right)
                binding.labelValue1.text = context.getText(R.string.left_icon_label_pickup_check_text)
                binding.actionSubtitle.text = gigName
                binding.titleText.visibility = GONE
                binding.labelValue2.visibility = GONE
                binding.labelValue3.visibility = VISIBLE
            }
            // The checklist rows set their own title and keep labelValue3 visible like the pickup
            // rows.
            ActionType.COLLECT_PACKAGES -> {
                binding.badgeIcon.setImageResource(R.drawable.ic_conveyor)
                binding.actionStatusIcon.setImageResource(R.drawable.ic_action_right)
                binding.labelValue1.text = context.getText(R.string.subtitle_checklist_text)
                binding.actionSubtitle.visibility = GONE
                binding.titleText.text = context.getText(R.string.collect_packages_title)
                binding.labelValue2.visibility = GONE
                binding.labelValue3.visibility = VISIBLE
            }
            ActionType.COLLECT_PACKAGES_ATTEMPT -> {
                binding.badgeIcon.setImageResource(R.drawable.ic_conveyor)
                binding.actionStatusIcon.setImageResource(R.drawable.ic_action_right)
                binding.labelValue1.text = context.getText(R.string.collect_pkg_attempt_list_status_text)
                binding.actionSubtitle.visibility = GONE
                binding.titleText.text = context.getText(R.string.collect_pkg_attempt_list_title_text)
                binding.labelValue2.visibility = GONE
                binding.labelValue3.visibility = VISIBLE
            }
            ActionType.PREPICKUP -> {
                binding.badgeIcon.setImageResource(R.drawable.ic_sticker)
                binding.actionStatusIcon.setImageResource(R.drawable.ic_action_right)
                binding.labelValue1.text = context.getText(R.string.left_icon_label_pickup_check_text)
                binding.actionSubtitle.text = gigName
                binding.titleText.visibility = GONE
                binding.labelValue2.visibility = GONE
                binding.labelValue3.visibility = VISIBLE
            }
        }
    }

    /**
     * This restores labelValue3's colour from a resolved colour int rather than a state list.
     */
    fun resetSubtitleColor() {
        binding.labelValue3.setTextColor(ContextCompat.getColor(context, R.color.neutral_16))
    }

    /**
     * The isRunning guard keeps repeated calls from restarting the pulse. Each 2500 ms cycle grows
     * the overlay from 1x to 1.5x while fading it from 1 to 0.
     */
    fun startPulseAnimation() {
        if (!animatorSet.isRunning) {
            val scaleX = ObjectAnimator.ofFloat(binding.actionStatusIconOverlay, View.SCALE_X, 1f, 1.5f)
            val scaleY = ObjectAnimator.ofFloat(binding.actionStatusIconOverlay, View.SCALE_Y, 1f, 1.5f)
            val alpha = ObjectAnimator.ofFloat(binding.actionStatusIconOverlay, View.ALPHA, 1f, 0f)

            scaleX.duration = 2500
            scaleY.duration = 2500
            alpha.duration = 2500

            // With infinite repeats the set never ends by itself; only cancel in
            // onDetachedFromWindow stops it.
            scaleX.repeatCount = ValueAnimator.INFINITE
            scaleY.repeatCount = ValueAnimator.INFINITE
            alpha.repeatCount = ValueAnimator.INFINITE

            // RESTART jumps back to small and opaque each cycle instead of reversing, which gives
            // the outward pulse.
            scaleX.repeatMode = ValueAnimator.RESTART
            scaleY.repeatMode = ValueAnimator.RESTART
            alpha.repeatMode = ValueAnimator.RESTART

            animatorSet.playTogether(scaleX, scaleY, alpha)
            animatorSet.start()
        }
    }

    override fun onDetachedFromWindow() {
        // isStarted is read before cancel because cancel clears it.
        pulseWasRunning = animatorSet.isStarted
        animatorSet.cancel()
        super.onDetachedFromWindow()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pulse restarts only if it was started at detach time. Resetting the flag stops a
        // later attach from starting a pulse nobody requested.
        if (pulseWasRunning && !animatorSet.isStarted) animatorSet.start()
        pulseWasRunning = false
    }

    /**
     * The click target is the status icon, not the whole row.
     */
    fun setOnActionClickListener(listener: OnClickListener) {
        binding.actionStatusIcon.setOnClickListener(listener)
    }

    /**
     * The click target is the subtitle text.
     */
    fun setonOrderClickListener(listener: OnClickListener) {
        binding.actionSubtitle.setOnClickListener(listener)
    }

    // Shows the photo loading state or error message; with both null everything is hidden.
    private fun updateStatusViews(message: String?, isInProgress: Boolean?) {
        // Both null is the "no photo status" case used by COMPLETE and by AVAILABLE without
        // actionInfo.
        if (message == null && isInProgress == null) {
            binding.photoIqsMessageView.visibility = GONE
            binding.actionBodyPhotoLoading.visibility = GONE
            binding.actionStatusIconLoading.visibility = GONE
            return
        }

        // Example: message "Blurry" with isInProgress false shows the message view, error text and
        // error icon, the status icon and the overlay. With (null, true) it shows the message view
        // and both spinners and hides the status icon and overlay.
        binding.photoIqsMessageView.visibility = if (!message.isNullOrEmpty() || isInProgress == true) VISIBLE else GONE
        binding.actionBodyPhotoLoading.visibility = if (isInProgress == true) VISIBLE else GONE
        binding.actionBodyPhotoError.visibility = if (isInProgress == false && !message.isNullOrEmpty()) VISIBLE else GONE
        binding.actionBodyPhotoError.text = message
        binding.actionBodyPhotoErrorIcon.visibility = if (isInProgress == false && !message.isNullOrEmpty()) VISIBLE else GONE
        binding.actionStatusIconLoading.visibility = if (isInProgress == true) VISIBLE else GONE
        binding.actionStatusIcon.visibility = if (isInProgress == false) VISIBLE else GONE
        // The overlay, which carries the pulse, is visible only when isInProgress is exactly
        // false.
        binding.actionStatusIconOverlay.visibility = if (isInProgress == null || isInProgress == true) GONE else VISIBLE
    }

    /** Marks the action complete. */
    fun done() = applyState(ActionState.COMPLETE)

    /** Returns the action to its available state, clearing an earlier result. */
    fun clear() = applyState(ActionState.AVAILABLE)

    /** The stop card's form of [applyState]: the status icon as iconRes/iconId, and whether the row is enabled. */
    fun setState(
        state: ActionState,
        isPickup: Boolean = false,
        iconRes: Int = 0,
        iconId: Int = iconRes,
        enabled: Boolean = true,
        type: ActionType? = null
    ) {
        // title stays at its default, so setState never changes the title text; iconId falls back
        // to iconRes.
        applyState(state, isPickup, idRes = iconId, type = type)
        // This sets isEnabled on the row itself, not on its child views.
        isEnabled = enabled
    }

    /** The stop card's form of [applyActionType]: title, bag identifiers and their click, label code. */
    fun setType(
        type: ActionType,
        title: String = "",
        count: Int = 0,
        labelCode: String? = null,
        bags: ArrayList<String>? = null,
        isExtraItemReturn: Boolean = false,
        isSecureHandoff: Boolean = false,
        showArrow: Boolean = true,
        onBagClick: ((String) -> Unit)? = null
    ) {
        // isPickup is not passed, so applyActionType's default true applies, and FEEDBACK rows
        // built here get the pickup wording. The click wrapper turns each bag item back into a
        // String with toString.
        applyActionType(
            type, gigName = title, stopIdentifier = labelCode, bagItems = bags?.let { ArrayList<Any>(it) },
            clickBagItem = onBagClick?.let { click -> { item: Any -> click(item.toString()) } }
        )
        // The arrow is only ever hidden here; showArrow true leaves iconRight as the state set it.
        if (!showArrow) binding.iconRight.visibility = GONE
    }

    /** [applyState] with the text, subtitle, icon and photo status the stop card passes by name. */
    fun setStateWithDefaults(
        state: ActionState,
        actionType: ActionType? = null,
        text: String? = null,
        subtitle: String? = null,
        message: String? = null,
        icon: Int = 0,
        drawableRes: Int = icon,
        iqsPhotoStatus: IqsPhotoStatus? = null,
        photoStatus: IqsPhotoStatus? = iqsPhotoStatus
    ) {
        // The title is text, else message, else "", and "" leaves the current title unchanged.
        // Example: text null with message "Retry" gives "Retry".
        applyState(state, title = text ?: message ?: "", idRes = drawableRes, type = actionType, actionInfo = photoStatus)
        // The subtitle is written after applyState, so no state branch can overwrite it.
        if (subtitle != null) binding.actionSubtitle.text = subtitle
    }

    enum class ActionState {
        LOCK, AVAILABLE, COMPLETE, IN_PROGRESS
    }

    enum class ActionType {
        PICKUP, DELIVERY, ID_21, ID_18, SIGNATURE,
        NOTES, EXPENSE, HANDOFF, COLLECT_PACKAGES,
        LABELS, PREPICKUP, FEEDBACK, COLLECT_PACKAGES_ATTEMPT
    }
}
