/*
 * Shows a pickup-time warning built from the time passed to newInstance, with a contact button
 * that runs a caller-supplied listener and a got-it button that dismisses the fragment.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.R
import com.talrador.drive.android.app.databinding.FragmentPickupWarningBinding
import com.talrador.drive.android.app.utils.ViewUtils.setDebouncedClickListener

class PickupWindowWarningFragment : BaseFragment<FragmentPickupWarningBinding>(
    FragmentPickupWarningBinding::inflate) {
    /**
     * Should be set through setOnContactClickListener before the view is created, because
     * onViewCreated reads it here. It is null after the fragment is recreated.
     */
    private var onContactClickListener: View.OnClickListener? = null
    private lateinit var pickupTime: String

    private fun setupClickListeners() {
        // The listener is read only here, once the view exists, so a listener set later is never
        // attached to this button; a null listener leaves the button with no click action.
        binding?.contactButton?.setOnClickListener(onContactClickListener)
        setDebouncedClickListener(binding?.gotItButton) { dismiss() }
    }

    private fun showPickupTime() {
        binding?.contactSenderTextview?.text = getString(R.string.contact_customer_description, pickupTime)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must be assigned before showPickupTime, because reading an unset lateinit property
        // throws; missing arguments or a missing key give an empty string.
        pickupTime = arguments?.getString(PICKUP_TIME, "") ?: ""

        showPickupTime()
        setupClickListeners()
    }

    fun setOnContactClickListener(onClickListener: View.OnClickListener) {
        onContactClickListener = onClickListener
    }

    companion object factory {
        private const val PICKUP_TIME = "PickupWindowWarningFragment.PickupTime"

        fun newInstance(pickupTime: String): PickupWindowWarningFragment {
            val args = Bundle()
            args.putString(PICKUP_TIME, pickupTime)
            val fragment = PickupWindowWarningFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
