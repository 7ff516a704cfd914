/*
 * Shows a bottom sheet with a contact's name and phone number and lets the driver call or text
 * them. newInstance packs the name, number and stop into the fragment arguments. onCreate unpacks
 * them and builds the analytics helper that the click handlers in onViewCreated depend on. Each
 * tap records the contact through the presenter, opens the dialer or messaging app, then logs the
 * tap.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.analytics.events.PerformGigAnalytics
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.data.model.StopDetail
import com.talrador.drive.android.app.databinding.BottomsheetContactBinding
import com.talrador.drive.android.app.home.HomeContract
import com.talrador.drive.android.app.utils.ContactLauncher
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContactFragment :
    ContactFragmentHiltBase(BottomsheetContactBinding::inflate) {

    companion object {
        /**
         * The keys written here must match the ones read back in onCreate; the stop is stored as
         * Serializable so it travels with the rest of the arguments when the fragment is
         * recreated.
         */
        fun newInstance(fullName: String, phoneNumber: String, stopDetail: StopDetail): ContactFragment {
            val fragment = ContactFragment()
            val args = Bundle()
            args.putString("ContactFragment.FullName", fullName)
            args.putString("ContactFragment.PhoneNumber", phoneNumber)
            args.putSerializable("ContactFragment.StopDetails", stopDetail)
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var presenter: HomeContract

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * These stay empty until onCreate reads the arguments, and a missing key also leaves them
     * empty.
     */
    private var fullName: String = ""
    private var phoneNumber: String = ""

    /**
     * Both are assigned in onCreate, so anything that reads them, such as logContactEvent, must
     * run after it.
     */
    private lateinit var currentStop: StopDetail
    private lateinit var performGigEvents: PerformGigAnalytics

    /**
     * Builds the tap event from the current stop: a pickup stop the driver has not reached yet
     * logs step "pickup" with beforeArrival true, and once the driver has arrived beforeArrival is
     * false.
     */
    private fun logContactEvent(method: String) {
        performGigEvents.logTappedContact(
            consolidationId = currentStop.gig.id,
            step = if (currentStop.isPickup) "pickup" else "delivery",
            beforeArrival = !currentStop.hasArrived(),
            method = method
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fullName = arguments?.getString("ContactFragment.FullName") ?: ""
        phoneNumber = arguments?.getString("ContactFragment.PhoneNumber") ?: ""
        // Unlike the strings there is no fallback here, so the fragment expects arguments built by
        // newInstance and the cast throws if the stop is absent.
        currentStop = arguments?.getSerializable("ContactFragment.StopDetails") as StopDetail
        // Built after super.onCreate, by which point Hilt has injected analyticsManager.
        performGigEvents = PerformGigAnalytics (analyticsManager = analyticsManager)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         binding?.apply {
             // Call section
             callHorizontalLayout.setOnClickListener{
                 // Runs in the fragment's lifecycle scope, so the work is cancelled if the
                 // fragment is destroyed; the contact is saved before the dialer opens, and the
                 // event is logged last with method "call".
                 lifecycleScope.launch {
                     presenter.saveRecipientContacted(currentStop.gig.id)
                     ContactLauncher.dialPhone(callHorizontalLayout.context, phoneNumber)
                     logContactEvent("call")
                 }
             }

             // Message section
             messageHorizontalLayout.setOnClickListener{
                 lifecycleScope.launch {
                     presenter.saveRecipientContacted(currentStop.gig.id)
                     // Opens messaging to the same number with an empty body, and the tap is
                     // logged as "sms".
                     ContactLauncher.sendSms(messageHorizontalLayout.context, phoneNumber, "")
                     logContactEvent("sms")
                 }
             }

             // UI
             numberTextview.text = phoneNumber
             nameTextview.text = fullName
         }
    }
}
