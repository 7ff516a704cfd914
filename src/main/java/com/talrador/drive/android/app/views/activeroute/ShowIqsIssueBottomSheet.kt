/*
 * Shows the delivery photo issue bottom sheet for an IQS photo result, unless one is already
 * attached. It checks the cached iqsSheetFragment and three fragment managers by tag, waits
 * briefly, builds the argument bundle, and shows a non-cancelable sheet. Exceptions are logged,
 * and isShowingIqsIssue is always reset.
 */
package com.talrador.drive.android.app.views.activeroute

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.talrador.drive.android.app.views.ActiveRouteView
import com.talrador.drive.android.app.views.DeliveryConfirmationPromptsView
import com.talrador.drive.android.app.views.DeliveryPhotoIssueBottomSheetFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import com.talrador.drive.android.app.views.IqsPhotoStatus

private suspend fun ActiveRouteView.showIqsIssueBottomSheet(
    iqsPhotoStatus: IqsPhotoStatus,
    isLocationPhotoIssue: Boolean
) {
    try {
        //exit if the sheet is already showing.
        val existingFragment : Fragment? = iqsSheetFragment ?: hostFragment()?.childFragmentManager?.findFragmentByTag("DelivPhotoIssueFrag") ?: hostFragment()?.parentFragmentManager?.findFragmentByTag("DelivPhotoIssueFrag") ?: hostFragment()?.fragmentManager?.findFragmentByTag(
            "DelivPhotoIssueFrag")
        (existingFragment as? DeliveryPhotoIssueBottomSheetFragment)?.let{
            if (it.isVisible || it.isAdded) {
                // The finally block still runs on this early return, so isShowingIqsIssue is
                // cleared here too.
                return
            }
        }

        // Poll the flag up to five times, 150 ms apart, before showing the sheet.
        var attempts = 0
        // The longest wait is 5 × 150 ms = 750 ms. The sheet is shown after the loop whether or
        // not isFinishing became true.
        while (!isFinishing && attempts < 5) {
            attempts++
            delay(150)
        }

        val args = Bundle().apply{
            putSerializable("DelivPhotoIssueFrag.ConfType", DeliveryConfirmationPromptsView.Step.ITEMS)
            putBoolean("DelivPhotoIssueFrag.WithPeople", false)
            putBoolean("DelivPhotoIssueFrag.IsLocationPhotoIssue", isLocationPhotoIssue)
            putString("DelivPhotoIssueFrag.ErrorTitle", iqsPhotoStatus.errorTitle)
            putString("DelivPhotoIssueFrag.ErrorMessage", iqsPhotoStatus.errorString)
        }

        // Caching the fragment lets the check at the top find it on the next call.
        iqsSheetFragment = DeliveryPhotoIssueBottomSheetFragment().apply { arguments = args }

        iqsSheetFragment?.let{
            it.setCancelable(false)
            it.setTargetFragment(hostFragment(), 10000)
        }

        iqsSheetFragment?.let{
            it.show(hostFragmentManager(), "DelivPhotoIssueFrag")
        }

    }
    catch (e: Exception) {
        if (e is CancellationException) throw e
        Log.d("error", "could not show IQS issue sheet: ${e.message}")
    }
    finally {
        isShowingIqsIssue = false
    }
}
