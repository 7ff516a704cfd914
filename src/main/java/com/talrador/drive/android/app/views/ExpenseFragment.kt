/*
 * A bottom sheet that starts adding a receipt for a gig. The gig and consolidation ids travel as
 * arguments and are read in onViewCreated. When the add button is tapped, the ids are logged and
 * the gig id goes to a ReceiptPhotoFragment that takes this sheet's place.
 */
package com.talrador.drive.android.app.views

import android.os.Bundle
import android.view.View
import com.talrador.drive.android.app.analytics.AnalyticsManager
import com.talrador.drive.android.app.databinding.FragmentExpenseBinding
import com.talrador.drive.android.app.photo.ReceiptPhotoFragment
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.events.PerformGigAnalytics
import javax.inject.Inject

@AndroidEntryPoint
class ExpenseFragment : ExpenseFragmentHiltBase(FragmentExpenseBinding::inflate) {
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    lateinit var performGigEvents: PerformGigAnalytics

    private var gigId: Int = 0
    private var consolidationId: Int = 0

    companion object {
        private const val GIG_ID = "ExpenseFragment.GigId"
        private const val CONSOLIDATION_ID = "ExpenseFragment.ConsolidationId"

        fun newInstance(
            gigId: Int,
            consolidationId: Int,
        ) = ExpenseFragment().apply {
            arguments =
                Bundle().apply {
                    putInt(GIG_ID, gigId)
                    putInt(CONSOLIDATION_ID, consolidationId)
                }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // This is built here because Hilt injects analyticsManager only once the fragment is
        // attached.
        performGigEvents = PerformGigAnalytics(analyticsManager)

        // Missing arguments fall back to 0 for both ids.
        gigId = arguments?.getInt(GIG_ID, 0) ?: 0
        consolidationId = arguments?.getInt(CONSOLIDATION_ID, 0) ?: 0

        binding?.addReceiptButton?.setOnClickListener {
            performGigEvents.logAddExpensesComplete(consolidationId, gigId)

            val receiptFragment = ReceiptPhotoFragment(gigId)
            // This fragment's own target is passed on with request code 2, so the receipt sheet
            // reports to whoever targeted this one. The receipt sheet is shown on the parent
            // manager before this sheet dismisses itself.
            receiptFragment.setTargetFragment(targetFragment, 2)
            receiptFragment.show(parentFragmentManager, "ReceiptPhotoFragment")

            dismiss()
        }
        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }
    }
}
