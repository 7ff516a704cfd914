/*
 * A bottom sheet that formats a pickup time into its subtitle and offers either a caller-supplied
 * action or a dismiss button. newInstance stores the time and a multi-requirement flag as
 * arguments. onViewCreated reads them back before updateViews fills the text and wires the
 * buttons.
 */
package com.talrador.drive.android.app.views

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.FragmentEarlyArrivalWarningBinding

class EarlyArrivalWarningFragment : BaseBottomSheetFragment2<FragmentEarlyArrivalWarningBinding>(FragmentEarlyArrivalWarningBinding::inflate) {
    /**
     * This stays null until setStartListener runs. updateViews copies its current value into the
     * button, so set it before the view is created; a later call never reaches the button.
     */
    private var startListener: View.OnClickListener? = null
    private lateinit var pickupTime: String
    private var multiRequirement = false

    companion object {
        private const val PICKUP_TIME = "EarlyArrivalWarningFragment.PickupTime"
        private const val MULTI_REQUIREMENT = "EarlyArrivalWarningFragment.MultiRequirement"

        fun newInstance(
            pickupTime: String,
            multiRequirement: Boolean,
        ): EarlyArrivalWarningFragment {
            val fragment = EarlyArrivalWarningFragment()
            val args = Bundle()
            args.putString(PICKUP_TIME, pickupTime)
            args.putBoolean(MULTI_REQUIREMENT, multiRequirement)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments fall back to an empty time and a false flag.
        pickupTime = arguments?.getString(PICKUP_TIME, "") ?: ""
        multiRequirement = arguments?.getBoolean(MULTI_REQUIREMENT, false) ?: false
        updateViews()
    }

    private fun updateViews() {
        binding?.pickupTimeAllowedTextview?.text =
            getString(
                R.string.early_arrival_warning_subtitle,
                pickupTime,
            )

        binding?.secondaryButton?.setOnClickListener(startListener)

        binding?.gotItButton?.setOnClickListener { dismissSheet() }

        // Multi only modification
        if (multiRequirement) {
            // For example, newInstance("10:30", true) gives a subtitle formatted with "10:30", a
            // star background tinted blue-light, a hidden secondary button and a visible got-it
            // button. With false, these views keep their layout defaults.
            binding?.imageView?.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bg_apply_star)
            binding?.imageView?.backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.blueLight))
            binding?.secondaryButton?.visibility = View.GONE
            binding?.gotItButton?.visibility = View.VISIBLE
        }
    }

    fun setStartListener(startListener: View.OnClickListener) {
        this.startListener = startListener
    }
}
