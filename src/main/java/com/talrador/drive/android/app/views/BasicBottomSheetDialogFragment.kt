/*
 * Shows a configurable bottom-sheet dialog with an optional Lottie animation or static icon, a
 * title, a body and up to two buttons. newInstance stores every option in the arguments Bundle and
 * sets the button callbacks as fields. onViewCreated copies the Bundle back into private fields
 * and then calls bindViews, which shows only the views whose resource id is positive and styles
 * them. The callbacks live only in fields, not in the Bundle, so an instance built by the
 * framework's no-argument constructor starts with the empty actions.
 */
package com.talrador.drive.android.app.views

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.binding.LottieBinding
import com.airbnb.lottie.LottieDrawable
import com.talrador.drive.android.app.utils.ViewUtils

class BasicBottomSheetDialogFragment : BaseBottomSheetFragment2<LottieBinding>(LottieBinding::inflate) {

    companion object {

        private const val KEY_ICON_RES = "BasicBottomsheetDialog.Icon"
        private const val KEY_ICON_TINT_RES = "BasicBottomsheetDialog.Icon.Tint"

        private const val KEY_TITLE_TEXT_RES = "BasicBottomsheetDialog.Title"
        private const val KEY_TITLE_COLOR_RES = "BasicBottomsheetDialog.Title.Color"
        private const val KEY_TITLE_PADDING_TOP = "BasicBottomsheetDialog.Title.Padding.Top"
        private const val KEY_BODY_TEXT_RES = "BasicBottomsheetDialog.Body"
        private const val KEY_BODY_COLOR_RES = "BasicBottomsheetDialog.Body.Color"
        private const val KEY_BODY_GRAVITY = "BasicBottomsheetDialog.Body.Gravity"

        private const val KEY_PRIMARY_BUTTON_TEXT_RES = "BasicBottomsheetDialog.Button.Primary"
        private const val KEY_PRIMARY_BUTTON_PADDING_TOP = "BasicBottomsheetDialog.Button.Primary.Padding.Top"
        private const val KEY_SECONDARY_BUTTON_TEXT_RES = "BasicBottomsheetDialog.Button.Secondary"
        private const val KEY_SECONDARY_BUTTON_COLOR_RES = "BasicBottomsheetDialog.Button.Secondary.Color"
        private const val KEY_SECONDARY_BUTTON_PADDING_TOP = "BasicBottomsheetDialog.Button.Secondary.Padding.Top"

        private const val KEY_IS_DISMISSABLE = "BasicBottomsheetDialog.Dismissable"
        private const val KEY_ANIMATION_LOOP_COUNT = "BasicBottomsheetDialog.LoopCount"

        /**
         * Resource ids use 0 as "unset", and the padding values use -1 as "keep the layout's
         * margin". The callbacks receive the dialog so they can dismiss it themselves.
         */
        fun newInstance(
            iconRes: Int = 0,
            iconTintRes: Int = 0,
            titleRes: Int = 0,
            titleColorRes: Int = 0,
            titlePaddingTop: Int = -1,
            bodyRes: Int = 0,
            bodyColorRes: Int = 0,
            bodyGravity: Int = Gravity.NO_GRAVITY,
            primaryButtonRes: Int = 0,
            primaryButtonPaddingTop: Int = -1,
            secondaryButtonRes: Int = 0,
            secondaryButtonColorRes: Int = 0,
            secondaryButtonPaddingTop: Int = -1,
            isDismissable: Boolean = true,
            primaryFunction: (DialogFragment) -> Unit = ::defaultPrimaryCallback,
            secondaryFunction: (DialogFragment) -> Unit = ::defaultSecondaryCallback,
            loopCount: LoopCount = LoopCount.NONE
        ) = BasicBottomSheetDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_ICON_RES, iconRes)
                putInt(KEY_ICON_TINT_RES, iconTintRes)
                putInt(KEY_TITLE_TEXT_RES, titleRes)
                putInt(KEY_TITLE_COLOR_RES, titleColorRes)
                putInt(KEY_TITLE_PADDING_TOP, titlePaddingTop)
                putInt(KEY_BODY_TEXT_RES, bodyRes)
                putInt(KEY_BODY_COLOR_RES, bodyColorRes)
                putInt(KEY_BODY_GRAVITY, bodyGravity)
                putInt(KEY_PRIMARY_BUTTON_TEXT_RES, primaryButtonRes)
                putInt(KEY_PRIMARY_BUTTON_PADDING_TOP, primaryButtonPaddingTop)
                putInt(KEY_SECONDARY_BUTTON_TEXT_RES, secondaryButtonRes)
                putInt(KEY_SECONDARY_BUTTON_COLOR_RES, secondaryButtonColorRes)
                putInt(KEY_SECONDARY_BUTTON_PADDING_TOP, secondaryButtonPaddingTop)
                putBoolean(KEY_IS_DISMISSABLE, isDismissable)
                putSerializable(KEY_ANIMATION_LOOP_COUNT, loopCount)
            }
            // The parameters shadow the fields, so the explicit this. targets the field while the
            // bare name is the caller's callback. Inside the lambda, this is the new fragment,
            // which is passed as the DialogFragment argument.
            this.primaryFunction = { primaryFunction.invoke(this) }
            this.secondaryFunction = { secondaryFunction.invoke(this) }
        }

        private fun defaultPrimaryCallback(it: DialogFragment) {}

        private fun defaultSecondaryCallback(it: DialogFragment) {}

        /**
         * NONE shows iconRes as a static drawable, SINGLE plays the animation once, and INFINITE
         * loops it from the start.
         */
        enum class LoopCount {
            NONE, SINGLE, INFINITE
        }
    }

    /**
     * Button click listeners call these, so reassigning them after bindViews still takes effect on
     * the next click.
     */
    var primaryFunction: () -> Unit = { emptyPrimaryAction() }
    var secondaryFunction: () -> Unit = { emptySecondaryAction() }

    private var iconRes = 0
    private var iconTintRes = 0

    private var titleRes = 0
    private var titleColorRes = 0
    private var titlePaddingTop = -1

    private var bodyRes = 0
    private var bodyGravity = Gravity.NO_GRAVITY
    private var bodyColorRes = 0

    private var primaryButtonRes = 0
    private var primaryButtonPaddingTop = -1

    private var secondaryButtonRes = 0
    private var secondaryButtonColorRes = 0
    private var secondaryButtonPaddingTop = -1

    private var dismissable = true

    /**
     * Assigned in onViewCreated before bindViews reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loopCount: LoopCount

    private fun emptyPrimaryAction() {}
    private fun emptySecondaryAction() {}


    /**
     * Only this request code is handled, and it dismisses regardless of resultCode or data; other
     * codes are ignored. State loss is allowed because the dismissal can happen after the state
     * has been saved.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            1000000 -> dismissAllowingStateLoss()
        }
    }

    private fun bindViews() {
        // The title string goes into subtitleText and the body into titleText; with a resource of
        // 0, each view keeps its layout defaults.
        if (titleRes > 0) {
            binding?.subtitleText?.apply {
                visibility = View.VISIBLE
                text = getString(titleRes)
                if (titleColorRes > 0) {
                    setTextColor(ContextCompat.getColor(requireContext(), titleColorRes))
                }
                // A value of 0 sets the top margin to zero, while -1 leaves the XML margin. For
                // example, 16 becomes 16 dp converted to pixels. Assigning layoutParams back
                // through the setter makes the view lay out again with the new margin.
                if (titlePaddingTop > -1) {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams?)
                        ?.apply {
                            topMargin = ViewUtils.dpToPx(requireContext(), titlePaddingTop.toFloat())
                        }
                }
            }
        }

        if (bodyRes > 0) {
            binding?.titleText?.apply {
                visibility = View.VISIBLE
                // getText keeps any styling in the string resource, while the title and buttons
                // use getString, which returns plain text.
                text = getText(bodyRes)
                if (bodyColorRes > 0) {
                    setTextColor(ContextCompat.getColor(requireContext(), bodyColorRes))
                }
                // Gravity.NO_GRAVITY is 0, so the default leaves the gravity set in the layout.
                if (bodyGravity > 0) {
                    gravity = bodyGravity
                }
            }
        }

        if (primaryButtonRes > 0) {
            binding?.primaryButton?.apply {
                visibility = View.VISIBLE
                text = getString(primaryButtonRes)
                if (primaryButtonPaddingTop > -1) {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams?)
                        ?.apply {
                            topMargin = ViewUtils.dpToPx(requireContext(), primaryButtonPaddingTop.toFloat())
                        }
                }
            }
        }

        if (secondaryButtonRes > 0) {
            binding?.secondaryButton?.apply {
                visibility = View.VISIBLE
                text = getString(secondaryButtonRes)
                if (secondaryButtonPaddingTop > -1) {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams?)
                        ?.apply {
                            topMargin = ViewUtils.dpToPx(requireContext(), secondaryButtonPaddingTop.toFloat())
                        }
                }
                if (secondaryButtonColorRes > 0) {
                    setTextColor(ContextCompat.getColor(requireContext(), secondaryButtonColorRes))
                }
            }
        }

        if (iconRes > 0) {
            binding?.animationView?.apply {
                visibility = View.VISIBLE

                // A repeatCount of 0 plays once. INFINITE with RESTART jumps back to the first
                // frame on each loop rather than reversing.
                if (loopCount != LoopCount.NONE) {
                    setAnimation(iconRes)
                    repeatCount = if (loopCount == LoopCount.SINGLE) 0 else LottieDrawable.INFINITE
                    if (loopCount == LoopCount.INFINITE) {
                        repeatMode = LottieDrawable.RESTART
                    }
                    playAnimation()
                } else {
                    // Without looping the icon is shown as a static drawable instead of an animation
                    visibility = View.GONE
                    // closeImage takes iconRes as its background, so in this mode iconRes must be
                    // a drawable and not an animation resource.
                    binding?.closeImage?.visibility = View.VISIBLE
                    binding?.closeImage?.background = ContextCompat.getDrawable(requireContext(), iconRes)
                }
            }

            // The tint is applied to closeImage in both branches and never to the Lottie view.
            if (iconTintRes > 0) {
                binding?.closeImage?.backgroundTintList = ContextCompat.getColorStateList(requireContext(), iconTintRes)
            }
        }

        // With false, neither back press nor an outside touch closes the sheet, so a button
        // callback must dismiss it.
        dialog?.setCancelable(dismissable)

        // Listeners are set even on buttons left hidden because their text resource is 0.
        binding?.primaryButton?.setOnClickListener {
            primaryFunction()
        }

        binding?.secondaryButton?.setOnClickListener {
            secondaryFunction()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so each elvis fallback applies only when
        // arguments is null. A Bundle without the padding keys therefore yields a margin of 0, not
        // -1.
        iconRes = arguments?.getInt(KEY_ICON_RES) ?: 0
        iconTintRes = arguments?.getInt(KEY_ICON_TINT_RES) ?: 0

        titleRes = arguments?.getInt(KEY_TITLE_TEXT_RES) ?: 0
        titleColorRes = arguments?.getInt(KEY_TITLE_COLOR_RES) ?: 0
        titlePaddingTop = arguments?.getInt(KEY_TITLE_PADDING_TOP) ?: -1

        bodyRes = arguments?.getInt(KEY_BODY_TEXT_RES) ?: 0
        bodyGravity = arguments?.getInt(KEY_BODY_GRAVITY) ?: Gravity.NO_GRAVITY
        bodyColorRes = arguments?.getInt(KEY_BODY_COLOR_RES) ?: 0

        primaryButtonRes = arguments?.getInt(KEY_PRIMARY_BUTTON_TEXT_RES) ?: 0
        primaryButtonPaddingTop = arguments?.getInt(KEY_PRIMARY_BUTTON_PADDING_TOP) ?: 0

        secondaryButtonRes = arguments?.getInt(KEY_SECONDARY_BUTTON_TEXT_RES) ?: 0
        secondaryButtonColorRes = arguments?.getInt(KEY_SECONDARY_BUTTON_COLOR_RES) ?: 0
        secondaryButtonPaddingTop = arguments?.getInt(KEY_SECONDARY_BUTTON_PADDING_TOP) ?: -1

        // A missing key reads as false here, which makes the dialog non-cancelable unless
        // arguments itself is null.
        dismissable = arguments?.getBoolean(KEY_IS_DISMISSABLE) ?: true

        // A missing entry reads as null and falls back to NONE.
        loopCount = arguments?.getSerializable(KEY_ANIMATION_LOOP_COUNT) as LoopCount? ?: LoopCount.NONE

        // Must run after every field above is read, because bindViews decides visibility from
        // them.
        bindViews()
    }
}
